// View binding for res/layout/fragment_app_page.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps fragment_app_page, whose root is itself the RecyclerView, so no lookup by id is done.
 */
public final class FragmentAppPageBinding implements ViewBinding {
  private final RecyclerView rootView;
  public final RecyclerView rcvApp;

  private FragmentAppPageBinding(View root) {
    rootView = (RecyclerView) root;
    // Same object as rootView, cast again rather than searched for; a root that is not a
    // RecyclerView makes the first cast throw.
    rcvApp = (RecyclerView) root;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentAppPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; addView runs only when attachToParent is
   * true.
   */
  public static FragmentAppPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_page, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps an existing view; no inflation happens here.
   */
  public static FragmentAppPageBinding bind(View rootView) {
    return new FragmentAppPageBinding(rootView);
  }
}
