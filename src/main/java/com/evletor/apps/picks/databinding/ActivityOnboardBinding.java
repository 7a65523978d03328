/*
 * Binds the activity_onboard layout's pager and two buttons to typed fields. The inflate methods
 * inflate the layout and pass it to bind. bind checks the three required descendants and builds
 * the holder. The root layout is exposed twice, as getRoot and as mainContent.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;

/**
 * A complete view binding for activity_onboard.xml.
 */
public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  /**
   * Holds the same CoordinatorLayout instance as the private rootView, so getRoot and mainContent
   * are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton skipButton;

  private ActivityOnboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull CoordinatorLayout mainContent,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatButton skipButton) {
    this.rootView = rootView;
    this.container = container;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    missingId: {
      // The pager is looked up first, so if it and a button are both missing, the error names the
      // pager.
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // mainContent is the root itself, not a descendant, so it is cast directly with no lookup or
      // null check. The cast throws ClassCastException if the root is another type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityOnboardBinding((CoordinatorLayout) rootView, container, mainContent,
          nextButton, skipButton);
    }
    // Reached only through a break, and id then names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
