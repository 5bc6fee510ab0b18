// View binding for res/layout/item_image_capture.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches the two ImageViews of one item_image_capture tree under a FrameLayout root.
 */
public final class ItemImageCaptureBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView imgPhoto;
  public final ImageView imgCheck;

  private ItemImageCaptureBinding(View root) {
    // The cast fails with ClassCastException for a root of another type.
    rootView = (FrameLayout) root;
    imgPhoto = root.findViewById(R.id.imgPhoto);
    // Null if this id is absent from the tree; the assignment casts to ImageView and throws for
    // another view class.
    imgCheck = root.findViewById(R.id.imgCheck);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until it is added to a
   * container.
   */
  public static ItemImageCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_capture, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and only looks up its children.
   */
  public static ItemImageCaptureBinding bind(View rootView) {
    return new ItemImageCaptureBinding(rootView);
  }
}
