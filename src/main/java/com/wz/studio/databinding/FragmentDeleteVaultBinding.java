// View binding for res/layout/fragment_delete_vault.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches four buttons, a button container, two lists and a TextView of a fragment_delete_vault
 * tree.
 */
public final class FragmentDeleteVaultBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View btnBack;
  public final View btnCheck;
  public final View btnDelete;
  public final View btnUnHide;
  public final View layoutButton;
  public final RecyclerView rcvAlbum;
  public final RecyclerView rcvMedias;
  public final TextView tvName;

  private FragmentDeleteVaultBinding(View root) {
    // A root other than LinearLayout makes this cast throw ClassCastException.
    rootView = (LinearLayout) root;
    // findViewById returns null for an id absent from the tree, so any of these fields may hold
    // null.
    btnBack = root.findViewById(R.id.btnBack);
    btnCheck = root.findViewById(R.id.btnCheck);
    btnDelete = root.findViewById(R.id.btnDelete);
    btnUnHide = root.findViewById(R.id.btnUnHide);
    layoutButton = root.findViewById(R.id.layoutButton);
    // The assignment casts to RecyclerView; a different view class under this id throws
    // ClassCastException.
    rcvAlbum = root.findViewById(R.id.rcvAlbum);
    rcvMedias = root.findViewById(R.id.rcvMedias);
    tvName = root.findViewById(R.id.tvName);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not turned into layout params.
   */
  public static FragmentDeleteVaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; the view joins it through addView only
   * when attachToParent is true, so the binding's root is the inflated view either way.
   */
  public static FragmentDeleteVaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_vault, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentDeleteVaultBinding bind(View rootView) {
    return new FragmentDeleteVaultBinding(rootView);
  }
}
