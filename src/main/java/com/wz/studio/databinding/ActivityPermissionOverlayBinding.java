// View binding for res/layout/activity_permission_overlay.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_permission_overlay's LinearLayout root and the three Buttons btnNotification,
 * btnOverlay and btnUsageAccess.
 */
public final class ActivityPermissionOverlayBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnNotification;
  public final Button btnOverlay;
  public final Button btnUsageAccess;

  private ActivityPermissionOverlayBinding(View root) {
    rootView = (LinearLayout) root;
    // The three lookups are independent, so their order does not matter; each assignment casts to
    // Button and throws ClassCastException if the view under that id is not a Button.
    btnNotification = root.findViewById(R.id.btnNotification);
    btnOverlay = root.findViewById(R.id.btnOverlay);
    btnUsageAccess = root.findViewById(R.id.btnUsageAccess);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPermissionOverlayBinding inflate(LayoutInflater inflater) {
    // Leaves the root detached with no parent, for a caller such as setContentView that attaches
    // it itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPermissionOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_overlay, parent, false);
    // Attaching is a separate step, so the returned root is the inflated view, not parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityPermissionOverlayBinding bind(View rootView) {
    return new ActivityPermissionOverlayBinding(rootView);
  }
}
