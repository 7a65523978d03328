/*
 * Binds the countdown layout, whose ConstraintLayout root holds a timer text, an image and a
 * second text. inflate builds the view tree and hands it to bind. bind resolves the three children
 * in a fixed order and constructs the binding only when all three are present.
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

public final class ActivityCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDownTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ActivityCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownTimer, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.countDownTimer = countDownTimer;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind requires. With attachToParent
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view stops the rest. For example, if
    // countDownTimer is found but imageView is not, id becomes R.id.imageView and textView is
    // never searched.
    missingId: {
      TextView countDownTimer = ViewBindings.findChildViewById(rootView, R.id.countDownTimer);
      if (countDownTimer == null) {
        id = R.id.countDownTimer;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ActivityCountdownBinding((ConstraintLayout) rootView, countDownTimer, imageView,
          textView);
    }
    // Resolves the failed id to its resource name, so the exception message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
