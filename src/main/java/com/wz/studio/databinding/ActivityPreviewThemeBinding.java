// View binding for res/layout/activity_preview_theme.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;
import com.wz.studio.features.lockapp.patternview.PatternLockView;
import com.wz.studio.features.lockapp.patternview.PinCodeView;

/**
 * Binds activity_preview_theme's FrameLayout root to its buttons, images and name label, and to
 * the input views: two FrameLayouts, a PinCodeView and a PatternLockView.
 */
public final class ActivityPreviewThemeBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView btnApply;
  public final TextView btnBack;
  public final ImageView imgBackground;
  public final ImageView imgIcon;
  public final ImageView imgPattern;
  /**
   * layoutCode and layoutPattern use the custom view classes from the patternview package, so the
   * layout must declare those classes or subclasses under these ids.
   */
  public final PinCodeView layoutCode;
  public final FrameLayout layoutInputCode;
  public final FrameLayout layoutInputPattern;
  public final PatternLockView layoutPattern;
  public final TextView tvName;

  private ActivityPreviewThemeBinding(View root) {
    rootView = (FrameLayout) root;
    btnApply = root.findViewById(R.id.btnApply);
    btnBack = root.findViewById(R.id.btnBack);
    imgBackground = root.findViewById(R.id.imgBackground);
    imgIcon = root.findViewById(R.id.imgIcon);
    imgPattern = root.findViewById(R.id.imgPattern);
    layoutCode = root.findViewById(R.id.layoutCode);
    layoutInputCode = root.findViewById(R.id.layoutInputCode);
    layoutInputPattern = root.findViewById(R.id.layoutInputPattern);
    layoutPattern = root.findViewById(R.id.layoutPattern);
    tvName = root.findViewById(R.id.tvName);
  }

  @Override
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call, the view that was cast in the
    // constructor.
    return rootView;
  }

  public static ActivityPreviewThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating constructs the PinCodeView and PatternLockView from the XML, so their constructors
    // run here, before bind looks them up.
    View root = inflater.inflate(R.layout.activity_preview_theme, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityPreviewThemeBinding bind(View rootView) {
    // Constructing the binding only stores references; it changes neither the visibility nor the
    // content of any view.
    return new ActivityPreviewThemeBinding(rootView);
  }
}
