// View binding for res/layout/item_vault_album.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Holds three ImageViews and two TextViews of one item_vault_album tree, looked up once.
 */
public final class ItemVaultAlbumBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView imgThumb;
  public final ImageView imgCheck;
  /**
   * Declared as ImageView, so the layout must give this id an ImageView or the assignment throws
   * ClassCastException.
   */
  public final ImageView btnMore;
  public final TextView tvName;
  public final TextView tvCount;

  private ItemVaultAlbumBinding(View root) {
    // Throws ClassCastException unless the root is a LinearLayout.
    rootView = (LinearLayout) root;
    imgThumb = root.findViewById(R.id.imgThumb);
    imgCheck = root.findViewById(R.id.imgCheck);
    btnMore = root.findViewById(R.id.btnMore);
    tvName = root.findViewById(R.id.tvName);
    // Null when the tree has no view with this id.
    tvCount = root.findViewById(R.id.tvCount);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVaultAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params; addView is called only when attachToParent is true, so a
   * null parent then throws NullPointerException.
   */
  public static ItemVaultAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vault_album, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemVaultAlbumBinding bind(View rootView) {
    return new ItemVaultAlbumBinding(rootView);
  }
}
