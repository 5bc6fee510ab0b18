// View binding for res/layout/dialog_permission_camera.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps a dialog_permission_camera tree and exposes its two TextViews, each found once by id.
 */
public final class DialogPermissionCameraBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnCancel;
  public final TextView btnSettings;

  /**
   * Every lookup runs against the given root; an id absent from that tree leaves its field null
   * instead of failing.
   */
  private DialogPermissionCameraBinding(View root) {
    rootView = (LinearLayout) root;
    btnCancel = root.findViewById(R.id.btnCancel);
    btnSettings = root.findViewById(R.id.btnSettings);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPermissionCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it gains the view only when
   * attachToParent is true, through addView.
   */
  public static DialogPermissionCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_camera, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated and does no inflation of its own.
   */
  public static DialogPermissionCameraBinding bind(View rootView) {
    return new DialogPermissionCameraBinding(rootView);
  }
}
