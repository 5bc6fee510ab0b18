// View binding for res/layout/layout_rateus_dialog.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds the rate-us dialog's layout: a LinearLayout root, cancel and OK text views and a rating
 * bar, each looked up once by id when the binding is made.
 */
public final class LayoutRateusDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnCancel;
  public final TextView btnOk;
  public final RatingBar ratingBar;

  private LayoutRateusDialogBinding(View root) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    rootView = (LinearLayout) root;
    // A view with no such id in the layout leaves its field null rather than failing here.
    btnCancel = root.findViewById(R.id.btnCancel);
    btnOk = root.findViewById(R.id.btnOk);
    ratingBar = root.findViewById(R.id.ratingBar);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRateusDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRateusDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params still apply; only attachToParent adds it,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_rateus_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutRateusDialogBinding bind(View rootView) {
    return new LayoutRateusDialogBinding(rootView);
  }
}
