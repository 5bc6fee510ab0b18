// View binding for res/layout/activity_select_app_tutorial.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_select_app_tutorial's LinearLayout root and its search field, clear button, back
 * button, tabs, pager, search list and lock button.
 */
public final class ActivitySelectAppTutorialBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * btnBack is an ImageView here, while other bindings in this package type their btnBack as View
   * or TextView.
   */
  public final ImageView btnBack;
  public final EditText edtSearch;
  public final ImageView btnClearText;
  public final TabLayout tabLayout;
  public final ViewPager2 vpgPage;
  public final RecyclerView rcvSearch;
  public final TextView btnLock;

  private ActivitySelectAppTutorialBinding(View root) {
    rootView = (LinearLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    // The binding sets no visibility, so whether rcvSearch or vpgPage is shown is left to the
    // caller.
    edtSearch = root.findViewById(R.id.edtSearch);
    btnClearText = root.findViewById(R.id.btnClearText);
    tabLayout = root.findViewById(R.id.tabLayout);
    vpgPage = root.findViewById(R.id.vpgPage);
    rcvSearch = root.findViewById(R.id.rcvSearch);
    btnLock = root.findViewById(R.id.btnLock);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectAppTutorialBinding inflate(LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectAppTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false; if attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_app_tutorial, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivitySelectAppTutorialBinding bind(View rootView) {
    return new ActivitySelectAppTutorialBinding(rootView);
  }
}
