// View binding for res/layout/activity_lock_empty.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps the FrameLayout root of activity_lock_empty and its btnClose child; the private
 * constructor means instances come only from inflate or bind.
 */
public final class ActivityLockEmptyBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView btnClose;

  private ActivityLockEmptyBinding(View root) {
    // Throws ClassCastException if the inflated top view is not a FrameLayout.
    rootView = (FrameLayout) root;
    btnClose = root.findViewById(R.id.btnClose);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLockEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the root view is returned rather than the
    // parent; attaching, when asked, happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_lock_empty, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityLockEmptyBinding bind(View rootView) {
    return new ActivityLockEmptyBinding(rootView);
  }
}
