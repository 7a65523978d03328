/*
 * Inflates or wraps a layout whose LinearLayout root holds a profile CircleImageView and a
 * TextView, and exposes both as fields. Both inflate overloads delegate to bind. bind checks the
 * text view first and the image second, so when both are absent only the text view's ID is
 * reported.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PreferenceImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeProfileImageTv;

  @NonNull
  public final CircleImageView profileImage;

  private PreferenceImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeProfileImageTv, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.changeProfileImageTv = changeProfileImageTv;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent; a caller that adds
    // it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_image_layout, parent, false);
    // A true attachToParent requires a non-null parent, because attachment is done by hand rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // The search covers the root's descendants only; an ID on the root itself is not matched.
      TextView changeProfileImageTv = ViewBindings.findChildViewById(rootView, R.id.changeProfileImageTv);
      if (changeProfileImageTv == null) {
        id = R.id.changeProfileImageTv;
        break missingId;
      }

      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profileImage);
      if (profileImage == null) {
        id = R.id.profileImage;
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found, so a root of the wrong
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new PreferenceImageLayoutBinding((LinearLayout) rootView, changeProfileImageTv,
          profileImage);
    }
    // Produces the full resource name, for example "com.evletor.apps.picks:id/profileImage", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
