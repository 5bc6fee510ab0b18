// View binding for res/layout/fragment_preview_vault_media.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Caches an ImageView, a VideoView, four buttons and a button container of a
 * fragment_preview_vault_media tree.
 */
public final class FragmentPreviewVaultMediaBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final View btnBack;
  public final View btnDelete;
  public final View btnSelect;
  public final View btnUnHide;
  public final ImageView imgMedia;
  public final View layoutButton;
  public final VideoView videoView;

  private FragmentPreviewVaultMediaBinding(View root) {
    // Throws ClassCastException if the root is not a FrameLayout.
    rootView = (FrameLayout) root;
    btnBack = root.findViewById(R.id.btnBack);
    btnDelete = root.findViewById(R.id.btnDelete);
    btnSelect = root.findViewById(R.id.btnSelect);
    btnUnHide = root.findViewById(R.id.btnUnHide);
    // Assigned as ImageView; a view of another class under this id throws ClassCastException.
    imgMedia = root.findViewById(R.id.imgMedia);
    layoutButton = root.findViewById(R.id.layoutButton);
    // Cast to VideoView by assignment; null when the layout has no view with this id.
    videoView = root.findViewById(R.id.videoView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPreviewVaultMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself and addView runs only when attachToParent is true, so the
   * returned root is always the inflated FrameLayout.
   */
  public static FragmentPreviewVaultMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_vault_media, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; no inflation happens here.
   */
  public static FragmentPreviewVaultMediaBinding bind(View rootView) {
    return new FragmentPreviewVaultMediaBinding(rootView);
  }
}
