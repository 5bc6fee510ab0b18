// View binding for res/layout/dialog_delete_theme.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

public final class DialogDeleteThemeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvMessage;
  public final View btnCancel;
  public final View btnDelete;

  private DialogDeleteThemeBinding(View root) {
    rootView = (LinearLayout) root;
    tvMessage = root.findViewById(R.id.tvMessage);
    btnCancel = root.findViewById(R.id.btnCancel);
    btnDelete = root.findViewById(R.id.btnDelete);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_theme, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogDeleteThemeBinding bind(View rootView) {
    return new DialogDeleteThemeBinding(rootView);
  }
}
