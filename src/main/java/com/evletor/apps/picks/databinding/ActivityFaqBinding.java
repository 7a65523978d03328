/*
 * Binds the FAQ layout, a CoordinatorLayout root that contains a single WebView. inflate creates
 * the views and bind locates the WebView. bind returns the binding, or throws a
 * NullPointerException that names the missing id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView howToPlayWebView;

  private ActivityFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView howToPlayWebView) {
    this.rootView = rootView;
    this.howToPlayWebView = howToPlayWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs among rootView's descendants, so the id only needs to exist somewhere
      // below the root.
      WebView howToPlayWebView = ViewBindings.findChildViewById(rootView, R.id.how_to_play_web_view);
      if (howToPlayWebView == null) {
        id = R.id.how_to_play_web_view;
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityFaqBinding((CoordinatorLayout) rootView, howToPlayWebView);
    }
    // Reached only through the break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
