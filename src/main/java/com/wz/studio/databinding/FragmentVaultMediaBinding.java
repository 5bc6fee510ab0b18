// View binding for res/layout/fragment_vault_media.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps fragment_vault_media and exposes its RecyclerView and TextView, found once by id.
 */
public final class FragmentVaultMediaBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final RecyclerView rcvMedia;
  public final TextView tvEmpty;

  private FragmentVaultMediaBinding(View root) {
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    rootView = (FrameLayout) root;
    rcvMedia = root.findViewById(R.id.rcvMedia);
    // findViewById returns null when no view has this id, leaving the field null.
    tvEmpty = root.findViewById(R.id.tvEmpty);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentVaultMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params unless attachToParent is true; true with a null parent
   * throws NullPointerException.
   */
  public static FragmentVaultMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vault_media, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps an existing view from this layout; no inflation is done.
   */
  public static FragmentVaultMediaBinding bind(View rootView) {
    return new FragmentVaultMediaBinding(rootView);
  }
}
