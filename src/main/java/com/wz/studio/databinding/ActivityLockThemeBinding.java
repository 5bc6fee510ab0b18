// View binding for res/layout/activity_lock_theme.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Caches typed references to the views of activity_lock_theme, including a nested
 * LayoutAdBannerBinding for the banner, so callers avoid repeated lookups.
 */
public final class ActivityLockThemeBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ViewPager2 vpgPage;
  public final TabLayout tabLayout;
  /**
   * btnPreview and btnBack are typed as plain View, so any widget class with those ids fits, but
   * callers get only View methods without a cast.
   */
  public final View btnPreview;
  public final View btnBack;
  public final FrameLayout frgContainer;
  public final LayoutAdBannerBinding layoutBanner;

  private ActivityLockThemeBinding(View root) {
    rootView = (FrameLayout) root;
    vpgPage = root.findViewById(R.id.vpgPage);
    tabLayout = root.findViewById(R.id.tabLayout);
    btnPreview = root.findViewById(R.id.btnPreview);
    btnBack = root.findViewById(R.id.btnBack);
    frgContainer = root.findViewById(R.id.frgContainer);
    // The banner child is wrapped in its own binding, so the views inside it are reached through
    // layoutBanner.
    layoutBanner = LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutBanner));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLockThemeBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  public static ActivityLockThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_theme, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityLockThemeBinding bind(View rootView) {
    return new ActivityLockThemeBinding(rootView);
  }
}
