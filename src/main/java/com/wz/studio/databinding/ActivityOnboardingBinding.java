// View binding for res/layout/activity_onboarding.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds activity_onboarding's LinearLayout root, the Button btnNext, and the title and description
 * TextViews.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnNext;
  public final TextView tvDescription;
  public final TextView tvTitle;

  private ActivityOnboardingBinding(View root) {
    rootView = (LinearLayout) root;
    // Lookups run once, at construction, so later changes to the tree are not reflected in these
    // final fields.
    btnNext = root.findViewById(R.id.btnNext);
    tvDescription = root.findViewById(R.id.tvDescription);
    tvTitle = root.findViewById(R.id.tvTitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // addView runs after inflation, so the root joins parent as its last child, keeping the layout
    // params inflated against parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityOnboardingBinding bind(View rootView) {
    // bind does no inflation and expects rootView to be the root of an activity_onboarding tree.
    return new ActivityOnboardingBinding(rootView);
  }
}
