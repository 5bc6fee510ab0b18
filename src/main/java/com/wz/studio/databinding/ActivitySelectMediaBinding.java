// View binding for res/layout/activity_select_media.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_select_media's LinearLayout root to its RecyclerView rcvMedia and to a back
 * control typed as plain View.
 */
public final class ActivitySelectMediaBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rcvMedia;
  /**
   * Typed as View, so the layout can use any widget for btnBack without a ClassCastException at
   * binding time.
   */
  public final View btnBack;

  private ActivitySelectMediaBinding(View root) {
    rootView = (LinearLayout) root;
    // rcvMedia is only found here, not configured; its adapter and layout manager come from the
    // caller.
    rcvMedia = root.findViewById(R.id.rcvMedia);
    btnBack = root.findViewById(R.id.btnBack);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_media, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivitySelectMediaBinding bind(View rootView) {
    // Every call makes a new binding, so binding the same view twice gives two objects holding the
    // same references.
    return new ActivitySelectMediaBinding(rootView);
  }
}
