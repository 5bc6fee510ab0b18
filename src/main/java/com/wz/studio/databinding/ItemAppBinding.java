// View binding for res/layout/item_app.xml, in the form the Android plugin generates.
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
 * Holds two ImageViews and a TextView of one item_app tree, looked up once for each inflated item.
 */
public final class ItemAppBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView imgIcon;
  public final TextView tvName;
  public final ImageView imgLock;

  private ItemAppBinding(View root) {
    // Throws ClassCastException unless the root is a LinearLayout.
    rootView = (LinearLayout) root;
    imgIcon = root.findViewById(R.id.imgIcon);
    tvName = root.findViewById(R.id.tvName);
    // Cast to ImageView on assignment; null when the item's tree has no view with this id.
    imgLock = root.findViewById(R.id.imgLock);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while inflating detached gives the root layout params from that parent
   * without adding it; addView runs only when attachToParent is true.
   */
  public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemAppBinding bind(View rootView) {
    return new ItemAppBinding(rootView);
  }
}
