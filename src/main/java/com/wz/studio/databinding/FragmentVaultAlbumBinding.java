// View binding for res/layout/fragment_vault_album.xml, in the form the Android plugin generates;
// its constructor is public because VaultAlbumFragment binds the views itself.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Holds the root, an EditText, two ConstraintLayout containers and a RecyclerView of a
 * fragment_vault_album tree.
 */
public final class FragmentVaultAlbumBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final EditText edtSearch;
  public final ConstraintLayout layoutContent;
  public final ConstraintLayout layoutEmpty;
  public final RecyclerView rcvAlbum;

  /**
   * Stores the given views as they are with no checks, so any argument may be null and need not
   * belong to the root's tree.
   */
  public FragmentVaultAlbumBinding(ConstraintLayout rootView, EditText edtSearch, ConstraintLayout layoutContent,
      ConstraintLayout layoutEmpty, RecyclerView rcvAlbum) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.rcvAlbum = rcvAlbum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVaultAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to the parent only when asked, so the binding's root is the
   * inflated view rather than the parent.
   */
  public static FragmentVaultAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vault_album, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The lookups happen here instead of in the constructor. A root that is not a ConstraintLayout
   * throws ClassCastException, and each findViewById is inferred to its parameter type, so a view
   * of the wrong class under an id also throws, while a missing id passes null.
   */
  public static FragmentVaultAlbumBinding bind(View root) {
    return new FragmentVaultAlbumBinding((ConstraintLayout) root, root.findViewById(R.id.edtSearch),
        root.findViewById(R.id.layoutContent), root.findViewById(R.id.layoutEmpty), root.findViewById(R.id.rcvAlbum));
  }
}
