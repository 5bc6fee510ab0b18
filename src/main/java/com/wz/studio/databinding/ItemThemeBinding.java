// View binding for res/layout/item_theme.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps one item_theme tree and keeps its two ImageViews, found once by id.
 */
public final class ItemThemeBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView imgTheme;
  public final ImageView imgCheck;

  private ItemThemeBinding(View root) {
    // Any root that is not a FrameLayout makes this cast throw ClassCastException.
    rootView = (FrameLayout) root;
    // findViewById searches the root and its descendants and returns null when none has the id.
    imgTheme = root.findViewById(R.id.imgTheme);
    imgCheck = root.findViewById(R.id.imgCheck);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached then adding keeps the returned root the inflated view; true with a null
   * parent throws NullPointerException.
   */
  public static ItemThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemThemeBinding bind(View rootView) {
    return new ItemThemeBinding(rootView);
  }
}
