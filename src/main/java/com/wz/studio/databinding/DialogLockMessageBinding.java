// View binding for res/layout/dialog_lock_message.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches the root, the two buttons and the message text of a dialog_lock_message tree, so callers
 * can set text and listeners directly.
 */
public final class DialogLockMessageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView btnCancel;
  public final TextView btnOk;
  public final TextView tvMessage;

  private DialogLockMessageBinding(View root) {
    // A root of any other type makes this cast fail with ClassCastException.
    rootView = (LinearLayout) root;
    btnCancel = root.findViewById(R.id.btnCancel);
    btnOk = root.findViewById(R.id.btnOk);
    // The generic findViewById casts to TextView on assignment, so a view of another class under
    // this id throws.
    tvMessage = root.findViewById(R.id.tvMessage);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLockMessageBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  public static DialogLockMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lock_message, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogLockMessageBinding bind(View rootView) {
    return new DialogLockMessageBinding(rootView);
  }
}
