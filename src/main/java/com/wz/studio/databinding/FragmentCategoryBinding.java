// View binding for res/layout/fragment_category.xml, in the form the Android plugin generates.
package com.wz.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.applock.lockapps.password.guard.applocker.R;

/**
 * Wraps fragment_category, whose root is a RecyclerView, and looks up rcvTheme by id.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  private final RecyclerView rootView;
  public final RecyclerView rcvTheme;

  private FragmentCategoryBinding(View root) {
    rootView = (RecyclerView) root;
    // findViewById also checks the root itself, so this is the root when it carries rcvTheme, a
    // descendant with that id otherwise, or null if neither has it.
    rcvTheme = root.findViewById(R.id.rcvTheme);
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds afterwards, so the returned root stays the inflated view, not the
   * parent.
   */
  public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentCategoryBinding bind(View rootView) {
    return new FragmentCategoryBinding(rootView);
  }
}
