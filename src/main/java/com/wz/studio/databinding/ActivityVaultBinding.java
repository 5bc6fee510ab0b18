// View binding for res/layout/activity_vault.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.applock.lockapps.password.guard.applocker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_vault's FrameLayout root to 28 child views plus a nested banner binding:
 * controls, layout sections, the tabs and pager, and the selection labels.
 */
public final class ActivityVaultBinding implements ViewBinding {
  private final FrameLayout rootView;
  /**
   * Nineteen fields, the fourteen btn fields and the five layout fields, are typed as plain View,
   * so the layout may change those widgets' classes freely, but callers need a cast for anything
   * beyond View methods.
   */
  public final View btnAddAlbum;
  public final View btnAddMedia;
  public final View btnBack;
  /**
   * btnCheck/btnCloseMode and btnCheckAlbum/btnCloseModeAlbum come in pairs, with tvSelected and
   * tvSelectedAlbum as matching labels; the binding keeps them separate and ties none of them
   * together.
   */
  public final View btnCheck;
  public final View btnCheckAlbum;
  public final View btnCloseMode;
  public final View btnCloseModeAlbum;
  public final View btnDelete;
  public final View btnGotIt;
  public final View btnMore;
  public final View btnPermission;
  public final View btnSort;
  public final View btnTrash;
  public final View btnUnHide;
  /**
   * cvButton uses the androidx CardView class, so the layout must declare
   * androidx.cardview.widget.CardView or a subclass under this id.
   */
  public final CardView cvButton;
  public final FrameLayout frgContainer;
  public final ImageView imgMore;
  public final ImageView imgSort;
  public final LayoutAdBannerBinding layoutBanner;
  public final View layoutContent;
  public final View layoutHide;
  public final View layoutPermission;
  public final View layoutTools;
  public final View layoutTutorial;
  public final TabLayout tabLayout;
  public final TextView tvLabel;
  public final TextView tvSelected;
  public final TextView tvSelectedAlbum;
  public final ViewPager2 vpgPage;

  private ActivityVaultBinding(View root) {
    // The fields are assigned in alphabetical order of id, and that order carries no meaning
    // because each lookup is independent.
    rootView = (FrameLayout) root;
    btnAddAlbum = root.findViewById(R.id.btnAddAlbum);
    btnAddMedia = root.findViewById(R.id.btnAddMedia);
    btnBack = root.findViewById(R.id.btnBack);
    btnCheck = root.findViewById(R.id.btnCheck);
    btnCheckAlbum = root.findViewById(R.id.btnCheckAlbum);
    btnCloseMode = root.findViewById(R.id.btnCloseMode);
    btnCloseModeAlbum = root.findViewById(R.id.btnCloseModeAlbum);
    btnDelete = root.findViewById(R.id.btnDelete);
    btnGotIt = root.findViewById(R.id.btnGotIt);
    btnMore = root.findViewById(R.id.btnMore);
    btnPermission = root.findViewById(R.id.btnPermission);
    btnSort = root.findViewById(R.id.btnSort);
    btnTrash = root.findViewById(R.id.btnTrash);
    btnUnHide = root.findViewById(R.id.btnUnHide);
    cvButton = root.findViewById(R.id.cvButton);
    frgContainer = root.findViewById(R.id.frgContainer);
    imgMore = root.findViewById(R.id.imgMore);
    imgSort = root.findViewById(R.id.imgSort);
    // The banner's child view is wrapped in its own binding, so the views inside it are reached
    // through layoutBanner rather than through this class.
    layoutBanner = LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutBanner));
    layoutContent = root.findViewById(R.id.layoutContent);
    layoutHide = root.findViewById(R.id.layoutHide);
    layoutPermission = root.findViewById(R.id.layoutPermission);
    layoutTools = root.findViewById(R.id.layoutTools);
    layoutTutorial = root.findViewById(R.id.layoutTutorial);
    tabLayout = root.findViewById(R.id.tabLayout);
    tvLabel = root.findViewById(R.id.tvLabel);
    tvSelected = root.findViewById(R.id.tvSelected);
    tvSelectedAlbum = root.findViewById(R.id.tvSelectedAlbum);
    vpgPage = root.findViewById(R.id.vpgPage);
  }

  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was cast once, in the constructor.
    return rootView;
  }

  public static ActivityVaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating this layout creates every view listed above in one pass, including the banner
    // subtree.
    View root = inflater.inflate(R.layout.activity_vault, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityVaultBinding bind(View rootView) {
    return new ActivityVaultBinding(rootView);
  }
}
