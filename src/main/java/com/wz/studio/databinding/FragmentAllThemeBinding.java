// View binding for res/layout/fragment_all_theme.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches the RecyclerView, two TextViews and five plain views of a fragment_all_theme tree.
 */
public final class FragmentAllThemeBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Lookups search the whole tree under the root, so nested views are found; the root itself is
   * also matched if it carries the id.
   */
  public final RecyclerView rcvTheme;
  public final TextView tvLabel;
  /**
   * Assigned as TextView, so a view of another class under this id throws ClassCastException.
   */
  public final TextView btnDeleteTheme;
  public final View btnDelete;
  public final View btnCheck;
  /**
   * Plain View, holding whatever view class the layout declares for this id.
   */
  public final View layoutDelete;
  public final View btnBack;
  public final View btnCancel;

  private FragmentAllThemeBinding(View root) {
    rootView = (LinearLayout) root;
    rcvTheme = root.findViewById(R.id.rcvTheme);
    tvLabel = root.findViewById(R.id.tvLabel);
    btnDeleteTheme = root.findViewById(R.id.btnDeleteTheme);
    btnDelete = root.findViewById(R.id.btnDelete);
    btnCheck = root.findViewById(R.id.btnCheck);
    layoutDelete = root.findViewById(R.id.layoutDelete);
    btnBack = root.findViewById(R.id.btnBack);
    btnCancel = root.findViewById(R.id.btnCancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's layout_ attributes unapplied; the overload that
   * takes a parent applies them.
   */
  public static FragmentAllThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAllThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_theme, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentAllThemeBinding bind(View rootView) {
    return new FragmentAllThemeBinding(rootView);
  }
}
