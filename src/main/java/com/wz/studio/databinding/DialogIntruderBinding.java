// View binding for res/layout/dialog_intruder.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Keeps references to the root and two button views of one dialog_intruder tree, looked up once at
 * construction.
 */
public final class DialogIntruderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnCancel;
  public final TextView btnOpen;

  private DialogIntruderBinding(View root) {
    // Throws ClassCastException if the root passed to bind is not a LinearLayout.
    rootView = (LinearLayout) root;
    // findViewById yields null when no view in the tree has this id, so the field can be null.
    btnCancel = root.findViewById(R.id.btnCancel);
    btnOpen = root.findViewById(R.id.btnOpen);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogIntruderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogIntruderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_intruder, parent, false);
    // Inflating detached and adding afterwards keeps the returned root the inflated view rather
    // than the parent; a null parent here throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogIntruderBinding bind(View rootView) {
    return new DialogIntruderBinding(rootView);
  }
}
