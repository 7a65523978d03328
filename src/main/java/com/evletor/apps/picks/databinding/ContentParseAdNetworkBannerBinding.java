/*
 * Binds a banner layout: a LinearLayout root holding one ImageView. inflate builds the tree and
 * passes its root to bind, which finds the image by id and stores it with the root, or throws with
 * the view's resource name if it is missing.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

// CHECKSTYLE:OFF
public final class ContentParseAdNetworkBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner's image; bind casts the found view to ImageView, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final ImageView bannerParseAdView;

  private ContentParseAdNetworkBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerParseAdView) {
    this.rootView = rootView;
    this.bannerParseAdView = bannerParseAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParseAdNetworkBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParseAdNetworkBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater use its layout params, while attachToRoot false keeps the
    // add below as the only attach; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_parse_ad_network_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParseAdNetworkBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The id is written in camel case in the layout, unlike the underscore ids of the other
      // bindings.
      id = R.id.bannerParseAdView;
      ImageView bannerParseAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerParseAdView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the banner's root is not a LinearLayout.
      return new ContentParseAdNetworkBannerBinding((LinearLayout) rootView, bannerParseAdView);
    }
    // A layout without the image gives a message ending in id/bannerParseAdView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
