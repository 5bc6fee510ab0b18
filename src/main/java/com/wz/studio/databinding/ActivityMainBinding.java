// View binding for res/layout/activity_main.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the LinearLayout root of activity_main and its seven named children: five TextViews, the
 * TabLayout and the ViewPager2.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView clickTarget;
  public final TextView btnPremium;
  public final TextView btnSettings;
  public final TextView viewFingerprint;
  public final TextView btnUninstall;
  public final TabLayout tabLayout;
  public final ViewPager2 vpgPage;

  private ActivityMainBinding(View root) {
    // This cast ties the class to the layout's top element; if that element is changed from
    // LinearLayout, both this cast and getRoot's return type must change with it.
    rootView = (LinearLayout) root;
    clickTarget = root.findViewById(R.id.clickTarget);
    btnPremium = root.findViewById(R.id.btnPremium);
    btnSettings = root.findViewById(R.id.btnSettings);
    viewFingerprint = root.findViewById(R.id.viewFingerprint);
    btnUninstall = root.findViewById(R.id.btnUninstall);
    tabLayout = root.findViewById(R.id.tabLayout);
    vpgPage = root.findViewById(R.id.vpgPage);
  }

  @Override
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return to LinearLayout, so callers get LinearLayout methods
    // without a cast.
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result is detached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    return new ActivityMainBinding(rootView);
  }
}
