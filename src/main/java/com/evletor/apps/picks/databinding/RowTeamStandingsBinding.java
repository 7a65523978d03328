/*
 * Binds the row_team_standings layout, exposing its three required text views and its
 * ConstraintLayout root as final fields. inflate creates the view tree and passes its root to
 * bind, which looks the children up in a fixed order. bind stops at the first child not found and
 * reports its resource name in a NullPointerException. The same root object is stored in both
 * rootView_ and the public rootView.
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

public final class RowTeamStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView currentTeamStandingTextView;

  @NonNull
  public final TextView labelStandingDescriptionTextView;

  @NonNull
  public final TextView opponentsTeamTextValue;

  @NonNull
  public final ConstraintLayout rootView;

  private RowTeamStandingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView currentTeamStandingTextView,
      @NonNull TextView labelStandingDescriptionTextView,
      @NonNull TextView opponentsTeamTextValue, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.currentTeamStandingTextView = currentTeamStandingTextView;
    this.labelStandingDescriptionTextView = labelStandingDescriptionTextView;
    this.opponentsTeamTextValue = opponentsTeamTextValue;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root reference; the public rootView field refers to the same view.
    return rootView_;
  }

  @NonNull
  public static RowTeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters resolve against it; attaching through addView
    // keeps the returned binding's root as the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.row_team_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, so the code after it runs only when a
    // lookup failed.
    missingId: {
      id = R.id.current_team_standing_text_view;
      TextView currentTeamStandingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamStandingTextView == null) {
        break missingId;
      }

      id = R.id.label_standing_description_text_view;
      TextView labelStandingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelStandingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.opponents_team_text_value;
      TextView opponentsTeamTextValue = ViewBindings.findChildViewById(rootView, id);
      if (opponentsTeamTextValue == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RowTeamStandingsBinding((ConstraintLayout) rootView,
          currentTeamStandingTextView, labelStandingDescriptionTextView, opponentsTeamTextValue,
          root);
    }
    // getResourceName turns the last assigned id into its readable resource name for the message;
    // a root that is not a ConstraintLayout instead throws ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
