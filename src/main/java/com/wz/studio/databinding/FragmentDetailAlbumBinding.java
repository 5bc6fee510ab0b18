// View binding for res/layout/fragment_detail_album.xml, in the form the Android plugin generates.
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
 * Holds the root, three buttons, a RecyclerView and a TextView of a fragment_detail_album tree,
 * each looked up once.
 */
public final class FragmentDetailAlbumBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View btnAddPhoto;
  public final View btnAddVideo;
  public final View btnBack;
  public final RecyclerView rcvMedia;
  public final TextView tvName;

  private FragmentDetailAlbumBinding(View root) {
    // Throws ClassCastException unless the root is a LinearLayout.
    rootView = (LinearLayout) root;
    btnAddPhoto = root.findViewById(R.id.btnAddPhoto);
    btnAddVideo = root.findViewById(R.id.btnAddVideo);
    btnBack = root.findViewById(R.id.btnBack);
    // Cast to RecyclerView by assignment; another view class under this id throws.
    rcvMedia = root.findViewById(R.id.rcvMedia);
    // Null if no view with this id exists in the tree.
    tvName = root.findViewById(R.id.tvName);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDetailAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflating detached, so a null parent with attachToParent
   * true throws NullPointerException.
   */
  public static FragmentDetailAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_album, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps an already inflated view without inflating.
   */
  public static FragmentDetailAlbumBinding bind(View rootView) {
    return new FragmentDetailAlbumBinding(rootView);
  }
}
