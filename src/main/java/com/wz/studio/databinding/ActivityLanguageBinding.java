// View binding for res/layout/activity_language.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Binding of activity_language: a LinearLayout root holding the btnDone Button and the rgLanguages
 * RadioGroup, both looked up once in the constructor.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button btnDone;
  public final RadioGroup rgLanguages;

  private ActivityLanguageBinding(View root) {
    rootView = (LinearLayout) root;
    btnDone = root.findViewById(R.id.btnDone);
    rgLanguages = root.findViewById(R.id.rgLanguages);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so nothing is added and the root's own
   * layout_ attributes are dropped for lack of a parent.
   */
  public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * No lookup happens here; the constructor does the cast and the two findViewById calls.
   */
  public static ActivityLanguageBinding bind(View rootView) {
    return new ActivityLanguageBinding(rootView);
  }
}
