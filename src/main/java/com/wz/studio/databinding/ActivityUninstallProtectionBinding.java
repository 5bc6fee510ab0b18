// View binding for res/layout/activity_uninstall_protection.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_uninstall_protection's LinearLayout root to btnBack and the swSystemPermission
 * SwitchCompat.
 */
public final class ActivityUninstallProtectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnBack;
  /**
   * activity_setting has a switch with the same id name, but each binding finds that id under its
   * own root, so each holds the view from its own tree.
   */
  public final SwitchCompat swSystemPermission;

  private ActivityUninstallProtectionBinding(View root) {
    rootView = (LinearLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    // Throws ClassCastException if the view with this id is not a SwitchCompat.
    swSystemPermission = root.findViewById(R.id.swSystemPermission);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUninstallProtectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUninstallProtectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build layout params; attaching happens on the next line, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_uninstall_protection, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityUninstallProtectionBinding bind(View rootView) {
    return new ActivityUninstallProtectionBinding(rootView);
  }
}
