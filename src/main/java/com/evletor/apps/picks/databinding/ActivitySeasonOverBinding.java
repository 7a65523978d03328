/*
 * Binds the activity_season_over layout's image and two text views to typed fields. inflate
 * inflates the layout and delegates to bind. bind requires all three views and wraps them with the
 * ConstraintLayout root in an immutable holder.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

/**
 * A complete view binding for activity_season_over.xml.
 */
public final class ActivitySeasonOverBinding implements ViewBinding {
  /**
   * This root is a ConstraintLayout, so getRoot returns that type and bind casts to it instead of
   * to CoordinatorLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView thanksTv;

  private ActivitySeasonOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull TextView thanksTv) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.thanksTv = thanksTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since parent.addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_season_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonOverBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    // Three lookups run in order, imageView3, textView3 and thanksTv, and the first null one stops
    // the rest.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thanksTv;
      TextView thanksTv = ViewBindings.findChildViewById(rootView, id);
      if (thanksTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new ActivitySeasonOverBinding((ConstraintLayout) rootView, imageView3, textView3,
          thanksTv);
    }
    // The resource name of the failing id becomes the exception message, so a missing thanksTv
    // gives a name ending in ":id/thanksTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
