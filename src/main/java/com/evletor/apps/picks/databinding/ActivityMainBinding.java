/*
 * Binds the main screen layout: a RelativeLayout root holding a TabLayout, a divider view and a
 * TabViewPager from this app's ui.main package. inflate creates the views and bind resolves the
 * three children in order. bind returns the binding only when all three are found, and otherwise
 * throws with the name of the first missing id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.main.TabViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View tabLayoutDivider;

  /**
   * The layout element must be a TabViewPager, or the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final TabViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View tabLayoutDivider, @NonNull TabViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutDivider = tabLayoutDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent. The later addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup records its id and breaks. For example, with tab_layout present but
    // tab_layout_divider absent, the divider id is reported and view_pager is not searched.
    missingId: {
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }
      View tabLayoutDivider = ViewBindings.findChildViewById(rootView, R.id.tab_layout_divider);
      if (tabLayoutDivider == null) {
        id = R.id.tab_layout_divider;
        break missingId;
      }
      TabViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, tabLayout, tabLayoutDivider,
          viewPager);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
