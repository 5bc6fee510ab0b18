// View binding for res/layout/activity_main2.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the LinearLayout root of activity_main2 and eighteen child views: the button row, the
 * search bar, the tabs, the pager and the search list.
 */
public final class ActivityMain2Binding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnVault;
  public final TextView btnTheme;
  public final TextView btnIntruder;
  public final TextView btnCamouflage;
  public final TextView btnSearch;
  public final TextView btnPremium;
  public final TextView btnSettings;
  public final LinearLayout layoutSearch;
  public final EditText edtSearch;
  public final TextView btnClearSearch;
  /**
   * btnFinger and btnUnInstall are LinearLayouts, not TextViews, and each is paired with its own
   * close TextView that is looked up separately.
   */
  public final LinearLayout btnFinger;
  public final TextView btnCloseFinger;
  public final LinearLayout btnUnInstall;
  public final TextView btnCloseUnInstall;
  public final TabLayout tabLayout;
  public final ViewPager2 vpgPage;
  public final RecyclerView rcvSearch;
  public final TextView btnAddApps;

  private ActivityMain2Binding(View root) {
    // Each lookup below is generic; if the view under an id has a different class than the field,
    // the implicit cast throws ClassCastException here in the constructor.
    rootView = (LinearLayout) root;
    // findViewById searches the whole tree under root and returns null when no view has the id;
    // that null is stored as is, so callers depend on the layout holding every id listed here.
    btnVault = root.findViewById(R.id.btnVault);
    btnTheme = root.findViewById(R.id.btnTheme);
    btnIntruder = root.findViewById(R.id.btnIntruder);
    btnCamouflage = root.findViewById(R.id.btnCamouflage);
    btnSearch = root.findViewById(R.id.btnSearch);
    btnPremium = root.findViewById(R.id.btnPremium);
    btnSettings = root.findViewById(R.id.btnSettings);
    layoutSearch = root.findViewById(R.id.layoutSearch);
    edtSearch = root.findViewById(R.id.edtSearch);
    btnClearSearch = root.findViewById(R.id.btnClearSearch);
    btnFinger = root.findViewById(R.id.btnFinger);
    btnCloseFinger = root.findViewById(R.id.btnCloseFinger);
    btnUnInstall = root.findViewById(R.id.btnUnInstall);
    btnCloseUnInstall = root.findViewById(R.id.btnCloseUnInstall);
    tabLayout = root.findViewById(R.id.tabLayout);
    vpgPage = root.findViewById(R.id.vpgPage);
    rcvSearch = root.findViewById(R.id.rcvSearch);
    btnAddApps = root.findViewById(R.id.btnAddApps);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and calls addView only when attachToParent is true; passing
   * parent still lets the inflater build layout params of parent's type, e.g.
   * LinearLayout.LayoutParams for a LinearLayout parent.
   */
  public static ActivityMain2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated, without inflating anything.
   */
  public static ActivityMain2Binding bind(View rootView) {
    return new ActivityMain2Binding(rootView);
  }
}
