// View binding for res/layout/activity_create_new_key.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;
import com.wz.studio.features.lockapp.patternview.NumpadView;
import com.wz.studio.features.lockapp.patternview.PatternLockView;
import com.wz.studio.features.lockapp.patternview.PinCodeView;

/**
 * Binding of activity_create_new_key: the LinearLayout root plus the switch button, the title, the
 * code display, the numpad and the pattern view. All of them are looked up once when bound.
 */
public final class ActivityCreateNewKeyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnSwitchType;
  public final PinCodeView layoutCode;
  public final LinearLayout layoutInputCode;
  public final NumpadView layoutInputPin;
  public final PatternLockView layoutPattern;
  public final TextView tvTitle;

  private ActivityCreateNewKeyBinding(View root) {
    // The layout's root must be a LinearLayout, and any other root fails this cast with
    // ClassCastException.
    rootView = (LinearLayout) root;
    btnSwitchType = root.findViewById(R.id.btnSwitchType);
    layoutCode = root.findViewById(R.id.layoutCode);
    layoutInputCode = root.findViewById(R.id.layoutInputCode);
    layoutInputPin = root.findViewById(R.id.layoutInputPin);
    layoutPattern = root.findViewById(R.id.layoutPattern);
    tvTitle = root.findViewById(R.id.tvTitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have nothing to apply to and are dropped. Use
   * the three-argument form when a container is known.
   */
  public static ActivityCreateNewKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateNewKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_new_key, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated without inflating it again.
   */
  public static ActivityCreateNewKeyBinding bind(View rootView) {
    return new ActivityCreateNewKeyBinding(rootView);
  }
}
