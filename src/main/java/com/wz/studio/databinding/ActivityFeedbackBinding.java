// View binding for res/layout/activity_feedback.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_feedback: a LinearLayout root with back and send text buttons, a ChipGroup,
 * the feedback EditText and an add-image button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnBack;
  public final ChipGroup chipGroup;
  public final EditText edtFeedback;
  public final TextView btnAddImage;
  public final TextView btnSend;

  private ActivityFeedbackBinding(View root) {
    // The root is cast first, so a layout whose root is not a LinearLayout fails with
    // ClassCastException before any lookup runs.
    rootView = (LinearLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    chipGroup = root.findViewById(R.id.chipGroup);
    edtFeedback = root.findViewById(R.id.edtFeedback);
    btnAddImage = root.findViewById(R.id.btnAddImage);
    btnSend = root.findViewById(R.id.btnSend);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only to build the root's layout params. The root is added to
   * parent afterwards, so the value returned is the feedback layout itself.
   */
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    return new ActivityFeedbackBinding(rootView);
  }
}
