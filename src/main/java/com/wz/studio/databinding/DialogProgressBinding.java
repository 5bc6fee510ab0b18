// View binding for res/layout/dialog_progress.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Holds the root and the single TextView of a dialog_progress tree.
 */
public final class DialogProgressBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvMessage;

  private DialogProgressBinding(View root) {
    // Fails with ClassCastException for a root that is not a LinearLayout.
    rootView = (LinearLayout) root;
    // Null when the tree has no view with this id; setting text on it would then throw
    // NullPointerException.
    tvMessage = root.findViewById(R.id.tvMessage);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogProgressBinding bind(View rootView) {
    return new DialogProgressBinding(rootView);
  }
}
