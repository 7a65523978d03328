/*
 * Holds typed references for the reset-password dialog: a LinearLayout root, a title TextView, an
 * email EditText and a second TextView. Both inflate overloads create the layout and pass it to
 * bind, which can also take an already inflated tree. bind checks the title, the email field and
 * the text in that order and builds the holder only if all three are found. A missing view stops
 * the lookups and throws a NullPointerException carrying its resource name.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleResetPassword;

  @NonNull
  public final EditText txtEmailforpassword;

  @NonNull
  public final TextView txtResetPassword;

  private DialogResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleResetPassword, @NonNull EditText txtEmailforpassword,
      @NonNull TextView txtResetPassword) {
    this.rootView = rootView;
    this.titleResetPassword = titleResetPassword;
    this.txtEmailforpassword = txtEmailforpassword;
    this.txtResetPassword = txtResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches on request and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // Order matters for the report: with both the title and the email field absent, id is left at
    // R.id.title_reset_password.
    missingId: {
      id = R.id.title_reset_password;
      TextView titleResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (titleResetPassword == null) {
        break missingId;
      }

      id = R.id.txt_emailforpassword;
      EditText txtEmailforpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailforpassword == null) {
        break missingId;
      }

      id = R.id.txt_reset_password;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogResetPasswordBinding((LinearLayout) rootView, titleResetPassword,
          txtEmailforpassword, txtResetPassword);
    }
    // getResourceName renders the failed int ID as "package:id/name" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
