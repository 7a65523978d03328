/*
 * Binds the rate-app dialog layout, rooted at a LinearLayout, to two TextView fields named
 * titleResetPassword and txtResetPassword. inflate builds the tree and delegates to bind. bind
 * finds both children by ID and returns the holder only if both exist; otherwise it throws, naming
 * the missing one.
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

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleResetPassword;

  @NonNull
  public final TextView txtResetPassword;

  private DialogRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleResetPassword, @NonNull TextView txtResetPassword) {
    this.rootView = rootView;
    this.titleResetPassword = titleResetPassword;
    this.txtResetPassword = txtResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only in addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // These are the same two IDs DialogResetPasswordBinding looks up, but no EditText is searched
    // here. If the title is absent, id stays R.id.title_reset_password and that name is reported.
    missingId: {
      id = R.id.title_reset_password;
      TextView titleResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (titleResetPassword == null) {
        break missingId;
      }

      id = R.id.txt_reset_password;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; anything else throws ClassCastException.
      return new DialogRateAppBinding((LinearLayout) rootView, titleResetPassword, txtResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
