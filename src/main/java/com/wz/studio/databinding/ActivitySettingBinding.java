// View binding for res/layout/activity_setting.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_setting, whose root is a ScrollView, to its back and premium buttons, two popup
 * rows, five SwitchCompat toggles and the language, rate, share, feedback and policy buttons.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so the views listed here sit below that child;
   * findViewById still reaches them because it searches the whole subtree.
   */
  private final ScrollView rootView;
  public final TextView btnBack;
  public final TextView btnPremium;
  public final TextView viewShowPopupPassword;
  public final TextView viewShowPopupLockApp;
  /**
   * This class neither reads nor sets the checked state of these five switches; that is left to
   * the caller.
   */
  public final SwitchCompat swRelock;
  public final SwitchCompat swVibration;
  public final SwitchCompat swFingerprint;
  public final SwitchCompat swHidePath;
  public final SwitchCompat swSystemPermission;
  public final TextView btnLanguage;
  public final TextView btnRate;
  public final TextView btnShare;
  public final TextView btnFeedback;
  public final TextView btnPolicy;

  private ActivitySettingBinding(View root) {
    // If the root element of activity_setting is changed away from ScrollView, this cast throws
    // ClassCastException.
    rootView = (ScrollView) root;
    btnBack = root.findViewById(R.id.btnBack);
    btnPremium = root.findViewById(R.id.btnPremium);
    viewShowPopupPassword = root.findViewById(R.id.viewShowPopupPassword);
    viewShowPopupLockApp = root.findViewById(R.id.viewShowPopupLockApp);
    swRelock = root.findViewById(R.id.swRelock);
    swVibration = root.findViewById(R.id.swVibration);
    swFingerprint = root.findViewById(R.id.swFingerprint);
    swHidePath = root.findViewById(R.id.swHidePath);
    swSystemPermission = root.findViewById(R.id.swSystemPermission);
    btnLanguage = root.findViewById(R.id.btnLanguage);
    btnRate = root.findViewById(R.id.btnRate);
    btnShare = root.findViewById(R.id.btnShare);
    btnFeedback = root.findViewById(R.id.btnFeedback);
    btnPolicy = root.findViewById(R.id.btnPolicy);
  }

  @Override
  public ScrollView getRoot() {
    // The return type is ScrollView, so callers can call scrollTo or fullScroll on it directly.
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Wraps a view that is already inflated; no inflation happens.
    return new ActivitySettingBinding(rootView);
  }
}
