// View binding for res/layout/dialog_sort_data.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Exposes two plain views and five radio buttons, looked up once from one dialog_sort_data tree.
 */
public final class DialogSortDataBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  public final View btnCancel;
  public final View btnOk;
  /**
   * The assignment casts to RadioButton; a view of another class under this id throws
   * ClassCastException.
   */
  public final RadioButton rbAscending;
  public final RadioButton rbDate;
  public final RadioButton rbDescending;
  public final RadioButton rbName;
  public final RadioButton rbSize;

  /**
   * No lookup checks its result; a missing id leaves that field null.
   */
  private DialogSortDataBinding(View root) {
    rootView = (LinearLayout) root;
    btnCancel = root.findViewById(R.id.btnCancel);
    btnOk = root.findViewById(R.id.btnOk);
    rbAscending = root.findViewById(R.id.rbAscending);
    rbDate = root.findViewById(R.id.rbDate);
    rbDescending = root.findViewById(R.id.rbDescending);
    rbName = root.findViewById(R.id.rbName);
    rbSize = root.findViewById(R.id.rbSize);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSortDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and the view is added afterwards, so the binding's
   * root is the inflated LinearLayout in both cases.
   */
  public static DialogSortDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort_data, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogSortDataBinding bind(View rootView) {
    return new DialogSortDataBinding(rootView);
  }
}
