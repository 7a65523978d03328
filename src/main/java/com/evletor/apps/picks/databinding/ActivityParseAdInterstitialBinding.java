/*
 * Binds the activity_parse_ad_interstitial layout's dismiss button and image view to typed fields.
 * inflate inflates the layout and delegates to bind. bind requires both views and then wraps them
 * with the CoordinatorLayout root in an immutable holder.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

/**
 * A complete view binding for activity_parse_ad_interstitial.xml.
 */
public final class ActivityParseAdInterstitialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as ImageButton, so a view with this id of a different class fails with
   * ClassCastException in bind instead of being treated as missing.
   */
  @NonNull
  public final ImageButton dismissInterstitial;

  @NonNull
  public final ImageView interstitialParseAdImageView;

  private ActivityParseAdInterstitialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton dismissInterstitial,
      @NonNull ImageView interstitialParseAdImageView) {
    this.rootView = rootView;
    this.dismissInterstitial = dismissInterstitial;
    this.interstitialParseAdImageView = interstitialParseAdImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseAdInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseAdInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parse_ad_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParseAdInterstitialBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    // Exactly two lookups run; if the dismiss button is missing, the image view is never searched
    // for.
    missingId: {
      id = R.id.dismiss_interstitial;
      ImageButton dismissInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (dismissInterstitial == null) {
        break missingId;
      }

      // This id is camel case while the button's id uses underscores; the lookup treats both
      // alike.
      id = R.id.interstitialParseAdImageView;
      ImageView interstitialParseAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialParseAdImageView == null) {
        break missingId;
      }

      return new ActivityParseAdInterstitialBinding((CoordinatorLayout) rootView,
          dismissInterstitial, interstitialParseAdImageView);
    }
    // The message combines the fixed prefix with the resource name of the failing id, for example
    // one ending in ":id/dismiss_interstitial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
