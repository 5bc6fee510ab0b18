// View binding for res/layout/activity_intruder_capture.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_intruder_capture: its LinearLayout root plus twelve views found by id, among
 * them a SwitchCompat, a RecyclerView and the count and selection texts.
 */
public final class ActivityIntruderCaptureBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layoutLabel;
  public final ImageView btnBack;
  public final LinearLayout layoutDelete;
  public final ImageView btnClose;
  public final TextView tvSelectedCount;
  public final TextView btnSelectAll;
  /**
   * btnTurnOn is a SwitchCompat, not a Button, so it carries a checked state as well as click
   * events.
   */
  public final SwitchCompat btnTurnOn;
  public final TextView btnSub;
  public final TextView tvCount;
  public final TextView btnAdd;
  public final RecyclerView rcvImage;
  public final TextView btnDelete;

  private ActivityIntruderCaptureBinding(View root) {
    // The cast and the twelve lookups happen once, and later changes to the layout tree do not
    // refresh these final fields.
    rootView = (LinearLayout) root;
    layoutLabel = root.findViewById(R.id.layoutLabel);
    btnBack = root.findViewById(R.id.btnBack);
    layoutDelete = root.findViewById(R.id.layoutDelete);
    btnClose = root.findViewById(R.id.btnClose);
    tvSelectedCount = root.findViewById(R.id.tvSelectedCount);
    btnSelectAll = root.findViewById(R.id.btnSelectAll);
    btnTurnOn = root.findViewById(R.id.btnTurnOn);
    btnSub = root.findViewById(R.id.btnSub);
    tvCount = root.findViewById(R.id.tvCount);
    btnAdd = root.findViewById(R.id.btnAdd);
    rcvImage = root.findViewById(R.id.rcvImage);
    btnDelete = root.findViewById(R.id.btnDelete);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIntruderCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view returned by inflate is the layout root because attachToRoot is false. With true, it
   * would be parent, and bind would cast parent to LinearLayout.
   */
  public static ActivityIntruderCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intruder_capture, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its tree has these ids.
   */
  public static ActivityIntruderCaptureBinding bind(View rootView) {
    return new ActivityIntruderCaptureBinding(rootView);
  }
}
