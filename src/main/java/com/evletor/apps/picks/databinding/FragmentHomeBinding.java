/*
 * Inflates or wraps the fragment_home layout and keeps typed references to its app bar, view pager
 * and tab strip. Both inflate overloads end in bind, which resolves each required child once and
 * throws a NullPointerException naming the first id it cannot find. The root must be a
 * ConstraintLayout and is exposed both by getRoot and as mainContent.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ViewPager homeContainer;

  @NonNull
  public final TabLayout homeTabs;

  @NonNull
  public final ConstraintLayout mainContent;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout homeAppbar,
      @NonNull ViewPager homeContainer, @NonNull TabLayout homeTabs,
      @NonNull ConstraintLayout mainContent) {
    this.rootView = rootView;
    this.homeAppbar = homeAppbar;
    this.homeContainer = homeContainer;
    this.homeTabs = homeTabs;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; attachment
    // happens only in the next step, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run appbar, container, tabs, so with home_appbar and home_tabs both absent the
    // message names home_appbar.
    missingId: {
      id = R.id.home_appbar;
      AppBarLayout homeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.home_container;
      ViewPager homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.home_tabs;
      TabLayout homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as main content; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      return new FragmentHomeBinding((ConstraintLayout) rootView, homeAppbar, homeContainer,
          homeTabs, mainContent);
    }
    // getResourceName returns a string of the form package:type/entry, so a missing tab strip
    // reports a name ending in id/home_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
