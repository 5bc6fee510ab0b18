// View binding for res/layout/fragment_trash.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Holds four buttons, three layout containers and a RecyclerView of a fragment_trash tree, found
 * once by id.
 */
public final class FragmentTrashBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View btnBack;
  public final View btnCheck;
  public final View btnDelete;
  public final View btnRestore;
  public final View layoutButton;
  public final View layoutContent;
  public final View layoutEmpty;
  public final RecyclerView rcvTrash;

  private FragmentTrashBinding(View root) {
    // The root must be a LinearLayout or the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    btnCheck = root.findViewById(R.id.btnCheck);
    btnDelete = root.findViewById(R.id.btnDelete);
    btnRestore = root.findViewById(R.id.btnRestore);
    layoutButton = root.findViewById(R.id.layoutButton);
    // Typed as View, so only View methods such as setVisibility are available without a cast.
    layoutContent = root.findViewById(R.id.layoutContent);
    layoutEmpty = root.findViewById(R.id.layoutEmpty);
    // The assignment casts to RecyclerView; the field is null when the tree lacks the id.
    rcvTrash = root.findViewById(R.id.rcvTrash);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes give no layout params.
   */
  public static FragmentTrashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws NullPointerException at addView; the binding's root is
   * the inflated view either way.
   */
  public static FragmentTrashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trash, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentTrashBinding bind(View rootView) {
    return new FragmentTrashBinding(rootView);
  }
}
