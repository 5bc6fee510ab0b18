// View binding for res/layout/activity_download.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_download: a LinearLayout root holding the theme image, the download text
 * button and a back view typed only as View.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView imgTheme;
  public final TextView btnDownload;
  public final View btnBack;

  private ActivityDownloadBinding(View root) {
    rootView = (LinearLayout) root;
    // Each lookup returns null when the layout has no view with that id, so the field stays null
    // for a missing id.
    imgTheme = root.findViewById(R.id.imgTheme);
    btnDownload = root.findViewById(R.id.btnDownload);
    btnBack = root.findViewById(R.id.btnBack);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Does no inflation and no checks. Any View can be passed, and the cast to LinearLayout in the
   * constructor decides whether it fits.
   */
  public static ActivityDownloadBinding bind(View rootView) {
    return new ActivityDownloadBinding(rootView);
  }
}
