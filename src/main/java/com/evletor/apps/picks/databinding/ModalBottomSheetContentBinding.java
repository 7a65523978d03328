/*
 * Binds the bottom sheet form layout, which has a CoordinatorLayout root holding a button, two
 * EditTexts, an ImageView, two text views, three TextInputLayouts, a ConstraintLayout and an
 * AutoCompleteTextView. inflate loads the layout detached, optionally attaches it, and hands the
 * root to bind. bind casts the root, resolves the eleven children in field order, and throws a
 * NullPointerException with the resource name of the first missing id. getRoot and the public
 * bottomSheetLayout field return the same view. The ids come from two R classes, and the layout
 * must contain a view for each of them.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView infoRequired;

  @NonNull
  public final EditText legalFirstName;

  @NonNull
  public final EditText legalLastName;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextInputLayout menu;

  @NonNull
  public final TextView provideDetails;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * An AutoCompleteTextView can take an adapter of suggestions, and its id is the only one here
   * that is read from a different R class.
   */
  @NonNull
  public final AutoCompleteTextView userTypeTxt;

  private ModalBottomSheetContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLayout, @NonNull MaterialButton buttonConfirm,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView infoRequired,
      @NonNull EditText legalFirstName, @NonNull EditText legalLastName, @NonNull ImageView logoView,
      @NonNull TextInputLayout menu, @NonNull TextView provideDetails,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull AutoCompleteTextView userTypeTxt) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonConfirm = buttonConfirm;
    this.constraintLayout = constraintLayout;
    this.infoRequired = infoRequired;
    this.legalFirstName = legalFirstName;
    this.legalLastName = legalLastName;
    this.logoView = logoView;
    this.menu = menu;
    this.provideDetails = provideDetails;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.userTypeTxt = userTypeTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the CoordinatorLayout that bind expects; the
    // parent, when given, only supplies layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the reported id is the first missing one in that order, not the
   * first by position in the layout.
   */
  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class throws ClassCastException
      // and never reaches the missing-id message.
      CoordinatorLayout bottomSheetLayout = (CoordinatorLayout) rootView;

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.infoRequired;
      TextView infoRequired = ViewBindings.findChildViewById(rootView, id);
      if (infoRequired == null) {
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

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.menu;
      TextInputLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.provideDetails;
      TextView provideDetails = ViewBindings.findChildViewById(rootView, id);
      if (provideDetails == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than
      // com.evletor.apps.picks.R, so it must stay defined there for this file to
      // compile and match the layout.
      id = com.eightythree.apps.picks.R.id.userTypeTxt;
      AutoCompleteTextView userTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTxt == null) {
        break missingId;
      }

      // The root is cast again here, so the first and second constructor arguments are the same
      // CoordinatorLayout.
      return new ModalBottomSheetContentBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          buttonConfirm, constraintLayout, infoRequired, legalFirstName, legalLastName, logoView,
          menu, provideDetails, textInputLayout, textInputLayout2, userTypeTxt);
    }
    // Example: if every view up to textInputLayout2 is found but userTypeTxt is not, id holds the
    // other package's id, and getResourceName throws Resources.NotFoundException if these
    // resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
