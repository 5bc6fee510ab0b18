// View binding for res/layout/item_vault_media.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches the two ImageViews of one item_vault_media tree under a FrameLayout root.
 */
public final class ItemVaultMediaBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView imgThumb;
  public final ImageView imgCheck;

  private ItemVaultMediaBinding(View root) {
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    rootView = (FrameLayout) root;
    imgThumb = root.findViewById(R.id.imgThumb);
    // findViewById returns null when no view in the tree has this id, so the field may be null.
    imgCheck = root.findViewById(R.id.imgCheck);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes yield no layout params here.
   */
  public static ItemVaultMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVaultMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vault_media, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps a view inflated elsewhere; no inflation happens.
   */
  public static ItemVaultMediaBinding bind(View rootView) {
    return new ItemVaultMediaBinding(rootView);
  }
}
