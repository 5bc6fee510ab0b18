// View binding for res/layout/fragment_category_downloaded.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Holds three RecyclerViews and three plain views from one fragment_category_downloaded tree.
 */
public final class FragmentCategoryDownloadedBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rcvDefault;
  public final RecyclerView rcvDownloaded;
  public final RecyclerView rcvUploaded;
  public final View btnAllDefault;
  public final View btnAllDownloaded;
  public final View btnAllUploaded;

  private FragmentCategoryDownloadedBinding(View root) {
    // The root must be a LinearLayout or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    // Each of the six lookups runs once here, so views added to the tree later are never picked
    // up.
    rcvDefault = root.findViewById(R.id.rcvDefault);
    rcvDownloaded = root.findViewById(R.id.rcvDownloaded);
    rcvUploaded = root.findViewById(R.id.rcvUploaded);
    // Typed as View; only View methods are reachable without a cast.
    btnAllDefault = root.findViewById(R.id.btnAllDefault);
    btnAllDownloaded = root.findViewById(R.id.btnAllDownloaded);
    btnAllUploaded = root.findViewById(R.id.btnAllUploaded);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryDownloadedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with NullPointerException.
   */
  public static FragmentCategoryDownloadedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_downloaded, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Builds the binding over a view inflated elsewhere; the ids resolve only if the view carries
   * them.
   */
  public static FragmentCategoryDownloadedBinding bind(View rootView) {
    return new FragmentCategoryDownloadedBinding(rootView);
  }
}
