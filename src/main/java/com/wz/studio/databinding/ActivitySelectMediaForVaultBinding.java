// View binding for res/layout/activity_select_media_for_vault.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_select_media_for_vault's LinearLayout root to its back and done controls and to
 * the tvSelected label.
 */
public final class ActivitySelectMediaForVaultBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * btnBack and btnDone are plain View fields, so only View methods such as setOnClickListener are
   * available without a cast.
   */
  public final View btnBack;
  public final View btnDone;
  public final TextView tvSelected;

  private ActivitySelectMediaForVaultBinding(View root) {
    rootView = (LinearLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    btnDone = root.findViewById(R.id.btnDone);
    // tvSelected is typed as TextView, so text can be set on it directly without a cast.
    tvSelected = root.findViewById(R.id.tvSelected);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectMediaForVaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectMediaForVaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_media_for_vault, parent, false);
    // addView places the root after parent's existing children; pass false and add the root
    // yourself to choose an index.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivitySelectMediaForVaultBinding bind(View rootView) {
    return new ActivitySelectMediaForVaultBinding(rootView);
  }
}
