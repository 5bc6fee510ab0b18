// View binding for res/layout/dialog_confirm.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binds dialog_confirm's LinearLayout root to a cancel control typed as View, an OK TextView, the
 * edtName input and the tvMessage label.
 */
public final class DialogConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View btnCancel;
  public final TextView btnOk;
  /**
   * edtName is an EditText; reading its text is left to the caller, because the binding only holds
   * the reference.
   */
  public final EditText edtName;
  public final TextView tvMessage;

  private DialogConfirmBinding(View root) {
    rootView = (LinearLayout) root;
    btnCancel = root.findViewById(R.id.btnCancel);
    btnOk = root.findViewById(R.id.btnOk);
    edtName = root.findViewById(R.id.edtName);
    tvMessage = root.findViewById(R.id.tvMessage);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    // Detached inflation fits a dialog whose setView or setContentView attaches the root later.
    return inflate(inflater, null, false);
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogConfirmBinding bind(View rootView) {
    // Wraps a view that is already inflated; no inflation happens.
    return new DialogConfirmBinding(rootView);
  }
}
