// View binding for res/layout/dialog_detail_image_capture.xml, in the form the Android plugin generates.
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
 * Binds dialog_detail_image_capture's LinearLayout root to the imgPhoto ImageView, the tvTime
 * label and a btnClose TextView.
 */
public final class DialogDetailImageCaptureBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * imgPhoto starts with whatever the XML sets; this class loads no image into it and sets no text
   * on tvTime.
   */
  public final ImageView imgPhoto;
  public final TextView tvTime;
  public final TextView btnClose;

  private DialogDetailImageCaptureBinding(View root) {
    // The root cast and the three lookups below each throw ClassCastException if the layout uses
    // an incompatible view class under the same name.
    rootView = (LinearLayout) root;
    imgPhoto = root.findViewById(R.id.imgPhoto);
    tvTime = root.findViewById(R.id.tvTime);
    btnClose = root.findViewById(R.id.btnClose);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDetailImageCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDetailImageCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_detail_image_capture, parent, false);
    if (attachToParent) parent.addView(root);
    // The returned binding's root is the inflated LinearLayout, attached to parent only when
    // attachToParent was true.
    return bind(root);
  }

  public static DialogDetailImageCaptureBinding bind(View rootView) {
    return new DialogDetailImageCaptureBinding(rootView);
  }
}
