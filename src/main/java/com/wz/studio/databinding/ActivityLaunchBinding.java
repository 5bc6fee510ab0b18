// View binding for res/layout/activity_launch.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_launch that exposes only its FrameLayout root. No child views are bound, so
 * the constructor only casts the root.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityLaunchBinding(View root) {
    rootView = (FrameLayout) root;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view to parent only when attachToParent is true, so
   * getRoot returns the inflated FrameLayout, never parent.
   */
  public static ActivityLaunchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityLaunchBinding bind(View rootView) {
    return new ActivityLaunchBinding(rootView);
  }
}
