// View binding for res/layout/layout_ad_banner.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps a layout_ad_banner tree and exposes its ShimmerFrameLayout, found once by id.
 */
public final class LayoutAdBannerBinding implements ViewBinding {
  private final FrameLayout rootView;
  /**
   * Typed as the shimmer library's ShimmerFrameLayout; a view of another class under this id
   * throws ClassCastException on assignment.
   */
  public final ShimmerFrameLayout shimmerContainer;

  private LayoutAdBannerBinding(View root) {
    // Throws ClassCastException unless the root is a FrameLayout.
    rootView = (FrameLayout) root;
    shimmerContainer = root.findViewById(R.id.shimmerContainer);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutAdBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to the parent only when asked, keeping the returned root the
   * inflated view; a null parent with attachToParent true throws NullPointerException.
   */
  public static LayoutAdBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_banner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutAdBannerBinding bind(View rootView) {
    return new LayoutAdBannerBinding(rootView);
  }
}
