/*
 * Binds the activity_registration layout's form fields, role buttons, progress bar and containers
 * to typed fields. The inflate methods inflate the layout and hand it to bind. bind resolves
 * eighteen descendants by id, each required. The nineteenth public field, activityRegistration, is
 * the root itself. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id and no binding is built.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A complete view binding for activity_registration.xml.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object that the public activityRegistration field
   * holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set from the root view in bind rather than found among its descendants, so it never triggers
   * the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout activityRegistration;

  @NonNull
  public final Button buttonPerformSignup;

  @NonNull
  public final ConstraintLayout cesBranchContainer;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final EditText confirmpassword;

  /**
   * customerBtn, employeeBtn and vendorBtn are each found independently across the whole tree.
   * bind does not check which container holds them.
   */
  @NonNull
  public final RadioButton customerBtn;

  @NonNull
  public final EditText displayNickname;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton employeeBtn;

  @NonNull
  public final TextView labelAgree;

  @NonNull
  public final EditText legalFirstName;

  @NonNull
  public final EditText legalLastName;

  @NonNull
  public final EditText password;

  /**
   * A SegmentedGroup from the android-segmented library. Its id is read from the fully qualified R
   * class named in bind.
   */
  @NonNull
  public final SegmentedGroup segmented2;

  /**
   * signupForm and signupProgress are separate fields; the binding only stores them and sets no
   * visibility on either.
   */
  @NonNull
  public final NestedScrollView signupForm;

  @NonNull
  public final ProgressBar signupProgress;

  @NonNull
  public final TextView txtTermsLink;

  @NonNull
  public final EditText username;

  @NonNull
  public final RadioButton vendorBtn;

  /**
   * The twenty parameters are positional and several share a type. EditText appears seven times
   * and RadioButton three times, so a swapped argument would still compile. The call in bind must
   * keep this exact order.
   */
  private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRegistration, @NonNull Button buttonPerformSignup,
      @NonNull ConstraintLayout cesBranchContainer, @NonNull CheckBox checkboxTerms,
      @NonNull EditText confirmpassword, @NonNull RadioButton customerBtn,
      @NonNull EditText displayNickname, @NonNull EditText email, @NonNull RadioButton employeeBtn,
      @NonNull TextView labelAgree, @NonNull EditText legalFirstName,
      @NonNull EditText legalLastName, @NonNull EditText password,
      @NonNull SegmentedGroup segmented2, @NonNull NestedScrollView signupForm,
      @NonNull ProgressBar signupProgress, @NonNull TextView txtTermsLink,
      @NonNull EditText username, @NonNull RadioButton vendorBtn) {
    this.rootView = rootView;
    this.activityRegistration = activityRegistration;
    this.buttonPerformSignup = buttonPerformSignup;
    this.cesBranchContainer = cesBranchContainer;
    this.checkboxTerms = checkboxTerms;
    this.confirmpassword = confirmpassword;
    this.customerBtn = customerBtn;
    this.displayNickname = displayNickname;
    this.email = email;
    this.employeeBtn = employeeBtn;
    this.labelAgree = labelAgree;
    this.legalFirstName = legalFirstName;
    this.legalLastName = legalLastName;
    this.password = password;
    this.segmented2 = segmented2;
    this.signupForm = signupForm;
    this.signupProgress = signupProgress;
    this.txtTermsLink = txtTermsLink;
    this.username = username;
    this.vendorBtn = vendorBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated view is returned unattached, and parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends in the exception below.
    int id;
    // Lookups run in field order, with button_perform_signup first and vendorBtn last. When
    // several views are missing, the error names the earliest in that order.
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any lookup
      // runs.
      CoordinatorLayout activityRegistration = (CoordinatorLayout) rootView;

      id = R.id.button_perform_signup;
      Button buttonPerformSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonPerformSignup == null) {
        break missingId;
      }

      id = R.id.ces_branch_container;
      ConstraintLayout cesBranchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cesBranchContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.confirmpassword;
      EditText confirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmpassword == null) {
        break missingId;
      }

      id = R.id.customerBtn;
      RadioButton customerBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerBtn == null) {
        break missingId;
      }

      id = R.id.display_nickname;
      EditText displayNickname = ViewBindings.findChildViewById(rootView, id);
      if (displayNickname == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employeeBtn;
      RadioButton employeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (employeeBtn == null) {
        break missingId;
      }

      id = R.id.label_agree;
      TextView labelAgree = ViewBindings.findChildViewById(rootView, id);
      if (labelAgree == null) {
        break missingId;
      }

      id = R.id.legal_first_name;
      EditText legalFirstName = ViewBindings.findChildViewById(rootView, id);
      if (legalFirstName == null) {
        break missingId;
      }

      id = R.id.legal_last_name;
      EditText legalLastName = ViewBindings.findChildViewById(rootView, id);
      if (legalLastName == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // This is the only id in the method read from the fully qualified R class; the rest come
      // from the imported R.
      id = com.eightythree.apps.picks.R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.signup_form;
      NestedScrollView signupForm = ViewBindings.findChildViewById(rootView, id);
      if (signupForm == null) {
        break missingId;
      }

      id = R.id.signup_progress;
      ProgressBar signupProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupProgress == null) {
        break missingId;
      }

      id = R.id.txt_terms_link;
      TextView txtTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsLink == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vendorBtn;
      RadioButton vendorBtn = ViewBindings.findChildViewById(rootView, id);
      if (vendorBtn == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as
      // activityRegistration, because both fields hold the same view.
      return new ActivityRegistrationBinding((CoordinatorLayout) rootView, activityRegistration,
          buttonPerformSignup, cesBranchContainer, checkboxTerms, confirmpassword, customerBtn,
          displayNickname, email, employeeBtn, labelAgree, legalFirstName, legalLastName, password,
          segmented2, signupForm, signupProgress, txtTermsLink, username, vendorBtn);
    }
    // Reached only by a break, and id then holds the failing view's id, for example a missing
    // email field gives a name ending in ":id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
