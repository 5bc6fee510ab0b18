// View binding for res/layout/activity_app_lock.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root LinearLayout of activity_app_lock and each view found in it by id. The
 * constructor sets every field once, and they never change.
 */
public final class ActivityAppLockBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LayoutAdBannerBinding layoutBanner;
  public final ViewPager2 vpgPage;
  public final TabLayout tabLayout;
  public final RecyclerView rcvAppSearch;
  public final View layoutNoData;
  public final ImageView btnBack;
  public final EditText edtSearch;
  public final View layoutSearchResult;
  public final ImageView btnClearText;

  private ActivityAppLockBinding(View root) {
    rootView = (LinearLayout) root;
    // The banner is an included layout, so it gets its own binding, built on the view with id
    // layoutBanner.
    layoutBanner = LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutBanner));
    // findViewById searches the root and its descendants and returns null for an id not in the
    // tree. A view of a different class than the field's fails its cast here with
    // ClassCastException.
    vpgPage = root.findViewById(R.id.vpgPage);
    tabLayout = root.findViewById(R.id.tabLayout);
    rcvAppSearch = root.findViewById(R.id.rcvAppSearch);
    layoutNoData = root.findViewById(R.id.layoutNoData);
    btnBack = root.findViewById(R.id.btnBack);
    edtSearch = root.findViewById(R.id.edtSearch);
    layoutSearchResult = root.findViewById(R.id.layoutSearchResult);
    btnClearText = root.findViewById(R.id.btnClearText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout params, while inflate
    // still returns the layout's own root rather than parent. Adding it afterwards keeps that root
    // for bind.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityAppLockBinding bind(View rootView) {
    return new ActivityAppLockBinding(rootView);
  }
}
