// View binding for res/layout/overlay_view_lock_app_animation.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;
import com.wz.studio.features.lockapp.patternview.LockInputLayout;
import com.wz.studio.features.lockapp.patternview.NumpadView;
import com.wz.studio.features.lockapp.patternview.PatternLockView;
import com.wz.studio.features.lockapp.patternview.PinCodeView;

/**
 * Binds the lock overlay's animated layout: the background and icon images, the PIN, pattern and
 * numpad input views, the break timer, name and status texts, and the included banner, all looked
 * up once by id when the binding is made.
 */
public final class OverlayViewLockAppAnimationBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView btnTheme;
  public final ImageView cvIcon;
  public final ImageView imgBackground;
  public final ImageView imgIcon;
  public final ImageView imgPattern;
  /**
   * The included banner has a binding of its own, so its views are reached through this field.
   */
  public final LayoutAdBannerBinding layoutBanner;
  public final FrameLayout layoutBegin;
  public final LinearLayout layoutBreak;
  public final View layoutCancelInput;
  public final PinCodeView layoutCode;
  public final FrameLayout layoutInputCode;
  public final FrameLayout layoutInputLock;
  public final FrameLayout layoutInputPattern;
  public final NumpadView layoutInputPin;
  public final LinearLayout layoutLock;
  public final PatternLockView layoutPattern;
  public final LockInputLayout lockLayout;
  public final LockInputLayout paternLockView;
  public final TextView tvFingerprint;
  public final TextView tvName;
  public final TextView tvStatus;
  public final TextView tvTimeBreak;

  private OverlayViewLockAppAnimationBinding(View root) {
    // The cast throws ClassCastException unless the layout's root is a FrameLayout.
    rootView = (FrameLayout) root;
    // A view with no such id in the layout leaves its field null; nothing here checks for it.
    btnTheme = root.findViewById(R.id.btnTheme);
    cvIcon = root.findViewById(R.id.cvIcon);
    imgBackground = root.findViewById(R.id.imgBackground);
    imgIcon = root.findViewById(R.id.imgIcon);
    imgPattern = root.findViewById(R.id.imgPattern);
    // Binds the subtree of the view with id layoutBanner, which holds the banner's shimmer
    // container.
    layoutBanner = LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutBanner));
    layoutBegin = root.findViewById(R.id.layoutBegin);
    layoutBreak = root.findViewById(R.id.layoutBreak);
    layoutCancelInput = root.findViewById(R.id.layoutCancelInput);
    layoutCode = root.findViewById(R.id.layoutCode);
    layoutInputCode = root.findViewById(R.id.layoutInputCode);
    layoutInputLock = root.findViewById(R.id.layoutInputLock);
    layoutInputPattern = root.findViewById(R.id.layoutInputPattern);
    // Each typed lookup casts at run time: the view at that id must be a NumpadView here, a
    // PinCodeView for layoutCode and a PatternLockView for layoutPattern, or construction throws
    // ClassCastException.
    layoutInputPin = root.findViewById(R.id.layoutInputPin);
    layoutLock = root.findViewById(R.id.layoutLock);
    layoutPattern = root.findViewById(R.id.layoutPattern);
    // lockLayout and paternLockView are both LockInputLayout but come from two separate ids, so
    // they are two views.
    lockLayout = root.findViewById(R.id.lockLayout);
    paternLockView = root.findViewById(R.id.paternLockView);
    tvFingerprint = root.findViewById(R.id.tvFingerprint);
    tvName = root.findViewById(R.id.tvName);
    tvStatus = root.findViewById(R.id.tvStatus);
    tvTimeBreak = root.findViewById(R.id.tvTimeBreak);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OverlayViewLockAppAnimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OverlayViewLockAppAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params still apply; only attachToParent adds the
    // view, and then the parent must not be null.
    View root = inflater.inflate(R.layout.overlay_view_lock_app_animation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout; it does no inflation itself.
   */
  public static OverlayViewLockAppAnimationBinding bind(View rootView) {
    return new OverlayViewLockAppAnimationBinding(rootView);
  }
}
