// View binding for res/layout/activity_icon_camouflage.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_icon_camouflage, with just two views under its LinearLayout root: the apply
 * Button and the rgIcons RadioGroup.
 */
public final class ActivityIconCamouflageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnApply;
  public final RadioGroup rgIcons;

  private ActivityIconCamouflageBinding(View root) {
    rootView = (LinearLayout) root;
    btnApply = root.findViewById(R.id.btnApply);
    // The field is typed RadioGroup, so a view with this id of another class fails the cast at
    // this assignment.
    rgIcons = root.findViewById(R.id.rgIcons);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIconCamouflageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the view to parent only when asked, then binds the inflated
   * root, which is what getRoot returns.
   */
  public static ActivityIconCamouflageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_camouflage, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityIconCamouflageBinding bind(View rootView) {
    return new ActivityIconCamouflageBinding(rootView);
  }
}
