/*
 * Wraps a list-item layout whose root is a ConstraintLayout holding two TextViews, giving callers
 * typed references instead of repeated id lookups. Both inflate overloads funnel into bind, which
 * checks each required view and either builds the holder or throws an exception naming the first
 * missing id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FindCesBranchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findCesBranchNameTextView;

  @NonNull
  public final TextView setAsHome;

  private FindCesBranchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findCesBranchNameTextView, @NonNull TextView setAsHome) {
    this.rootView = rootView;
    this.findCesBranchNameTextView = findCesBranchNameTextView;
    this.setAsHome = setAsHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCesBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCesBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams, and keeps the
    // returned view as this item's root rather than the parent; attaching happens separately below
    // when asked.
    View root = inflater.inflate(R.layout.find_ces_branch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCesBranchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_ces_branch_name_text_view;
      TextView findCesBranchNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (findCesBranchNameTextView == null) {
        break missingId;
      }

      id = R.id.set_as_home;
      TextView setAsHome = ViewBindings.findChildViewById(rootView, id);
      if (setAsHome == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other View type
      // fails with ClassCastException.
      return new FindCesBranchItemBinding((ConstraintLayout) rootView, findCesBranchNameTextView,
          setAsHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
