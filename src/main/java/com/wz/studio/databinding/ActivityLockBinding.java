// View binding for res/layout/activity_lock.xml, in the form the Android plugin generates.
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
 * Binding of activity_lock with a FrameLayout root and thirty-two views found by id: text and
 * image buttons, logo and background images, the input containers, the PinCodeView, NumpadView and
 * PatternLockView inputs, two LockInputLayout views and the text views.
 */
public final class ActivityLockBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView btnBack;
  public final TextView btnClearCache;
  public final TextView btnClearData;
  public final ImageView btnFinger;
  public final TextView btnTheme;
  public final ImageView imLogoBottom;
  public final ImageView imLogoTop;
  public final ImageView imgBackground;
  public final ImageView imgIcon;
  public final ImageView ivAnimated;
  public final ImageView ivLockIcon;
  public final LinearLayout layoutBreak;
  public final LinearLayout layoutButton;
  /**
   * layoutCancelInput is typed as plain View, so a view of any class with this id fits. The other
   * fields need their exact class or a subclass.
   */
  public final View layoutCancelInput;
  public final LinearLayout layoutClearData;
  public final PinCodeView layoutCode;
  public final FrameLayout layoutInputCode;
  public final FrameLayout layoutInputPattern;
  public final NumpadView layoutInputPin;
  public final LinearLayout layoutLock;
  public final PatternLockView layoutPattern;
  /**
   * Two separate fields of type LockInputLayout, found under the ids lockLayout and
   * paternLockView. Each holds whatever view has that id, or null.
   */
  public final LockInputLayout lockLayout;
  public final LockInputLayout paternLockView;
  public final TextView tvAppName;
  public final TextView tvBreakText;
  public final TextView tvCacheSize;
  public final TextView tvDataSize;
  public final TextView tvFingerprint;
  public final TextView tvName;
  public final TextView tvTimeBreak;
  public final TextView txtDescription;
  public final TextView txtTitleApp;

  private ActivityLockBinding(View root) {
    // The root must be a FrameLayout. For any other root, this cast throws ClassCastException
    // before any of the lookups below run.
    rootView = (FrameLayout) root;
    // Each findViewById walks the tree from root and takes the first view with the id. A missing
    // id leaves that field null, and a view of another class fails its assignment cast.
    btnBack = root.findViewById(R.id.btnBack);
    btnClearCache = root.findViewById(R.id.btnClearCache);
    btnClearData = root.findViewById(R.id.btnClearData);
    btnFinger = root.findViewById(R.id.btnFinger);
    btnTheme = root.findViewById(R.id.btnTheme);
    imLogoBottom = root.findViewById(R.id.imLogoBottom);
    imLogoTop = root.findViewById(R.id.imLogoTop);
    imgBackground = root.findViewById(R.id.imgBackground);
    imgIcon = root.findViewById(R.id.imgIcon);
    ivAnimated = root.findViewById(R.id.ivAnimated);
    ivLockIcon = root.findViewById(R.id.ivLockIcon);
    layoutBreak = root.findViewById(R.id.layoutBreak);
    layoutButton = root.findViewById(R.id.layoutButton);
    layoutCancelInput = root.findViewById(R.id.layoutCancelInput);
    layoutClearData = root.findViewById(R.id.layoutClearData);
    // layoutCode, layoutInputPin and layoutPattern are cast to the app's own PinCodeView,
    // NumpadView and PatternLockView classes. The layout must use those classes or subclasses
    // under these ids.
    layoutCode = root.findViewById(R.id.layoutCode);
    layoutInputCode = root.findViewById(R.id.layoutInputCode);
    layoutInputPattern = root.findViewById(R.id.layoutInputPattern);
    layoutInputPin = root.findViewById(R.id.layoutInputPin);
    layoutLock = root.findViewById(R.id.layoutLock);
    layoutPattern = root.findViewById(R.id.layoutPattern);
    lockLayout = root.findViewById(R.id.lockLayout);
    paternLockView = root.findViewById(R.id.paternLockView);
    tvAppName = root.findViewById(R.id.tvAppName);
    tvBreakText = root.findViewById(R.id.tvBreakText);
    tvCacheSize = root.findViewById(R.id.tvCacheSize);
    tvDataSize = root.findViewById(R.id.tvDataSize);
    tvFingerprint = root.findViewById(R.id.tvFingerprint);
    tvName = root.findViewById(R.id.tvName);
    tvTimeBreak = root.findViewById(R.id.tvTimeBreak);
    txtDescription = root.findViewById(R.id.txtDescription);
    txtTitleApp = root.findViewById(R.id.txtTitleApp);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the lock layout's root rather than parent,
    // which is what the constructor's FrameLayout cast expects.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityLockBinding bind(View rootView) {
    return new ActivityLockBinding(rootView);
  }
}
