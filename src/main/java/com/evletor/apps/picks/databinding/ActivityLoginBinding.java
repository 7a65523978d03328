/*
 * Binds the login layout: a CoordinatorLayout root containing a scrolling form with email and
 * password fields, sign-in, forgot-password and sign-up controls, two images and a progress bar.
 * inflate builds the views and bind looks up the children in field order. The root itself is
 * exposed twice, through getRoot() and as loginLayout. If any child is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final ImageView imgMainBg;

  @NonNull
  public final ImageView imgPicksLogo;

  @NonNull
  public final NestedScrollView loginForm;

  /**
   * Refers to the same object as rootView, because bind passes one cast value for both.
   */
  @NonNull
  public final CoordinatorLayout loginLayout;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signUpButton;

  /**
   * Takes the root twice, first as rootView and again as loginLayout, in the order bind supplies
   * them.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout emailLoginForm, @NonNull Button emailSignInButton,
      @NonNull TextView forgotPasswordButton, @NonNull ImageView imgMainBg,
      @NonNull ImageView imgPicksLogo, @NonNull NestedScrollView loginForm,
      @NonNull CoordinatorLayout loginLayout, @NonNull ProgressBar loginProgress,
      @NonNull EditText password, @NonNull TextView signUpButton) {
    this.rootView = rootView;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.imgMainBg = imgMainBg;
    this.imgPicksLogo = imgPicksLogo;
    this.loginForm = loginForm;
    this.loginLayout = loginLayout;
    this.loginProgress = loginProgress;
    this.password = password;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root itself, which bind casts to CoordinatorLayout. With
    // attachToParent true the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, if email and email_login_form resolve
    // but email_sign_in_button does not, that id is reported and nothing after it is searched.
    missingId: {
      EditText email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, R.id.email_login_form);
      if (emailLoginForm == null) {
        id = R.id.email_login_form;
        break missingId;
      }
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, R.id.email_sign_in_button);
      if (emailSignInButton == null) {
        id = R.id.email_sign_in_button;
        break missingId;
      }
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, R.id.forgot_password_button);
      if (forgotPasswordButton == null) {
        id = R.id.forgot_password_button;
        break missingId;
      }
      // Resolved through a second R class referenced by its full package path instead of the
      // imported R.
      ImageView imgMainBg = ViewBindings.findChildViewById(rootView, com.eightythree.apps.picks.R.id.img_main_bg);
      if (imgMainBg == null) {
        id = com.eightythree.apps.picks.R.id.img_main_bg;
        break missingId;
      }
      ImageView imgPicksLogo = ViewBindings.findChildViewById(rootView, R.id.img_picks_logo);
      if (imgPicksLogo == null) {
        id = R.id.img_picks_logo;
        break missingId;
      }
      NestedScrollView loginForm = ViewBindings.findChildViewById(rootView, R.id.login_form);
      if (loginForm == null) {
        id = R.id.login_form;
        break missingId;
      }
      // The login layout is the root view itself.
      CoordinatorLayout loginLayout = (CoordinatorLayout) rootView;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, R.id.login_progress);
      if (loginProgress == null) {
        id = R.id.login_progress;
        break missingId;
      }
      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }
      TextView signUpButton = ViewBindings.findChildViewById(rootView, R.id.sign_up_button);
      if (signUpButton == null) {
        id = R.id.sign_up_button;
        break missingId;
      }
      // The single cast value fills both the root and the loginLayout parameters. That cast runs
      // before the last three lookups and throws ClassCastException if the top element is not a
      // CoordinatorLayout.
      return new ActivityLoginBinding(loginLayout, email, emailLoginForm,
          emailSignInButton, forgotPasswordButton, imgMainBg, imgPicksLogo, loginForm, loginLayout,
          loginProgress, password, signUpButton);
    }
    // The message uses the resource name of whichever lookup failed, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
