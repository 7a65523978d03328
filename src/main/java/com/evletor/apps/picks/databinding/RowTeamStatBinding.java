/*
 * Binds the row_team_stat layout, whose root is a ConstraintLayout, to three required text views
 * held in final fields. inflate builds the tree and defers to bind, which resolves each child by
 * id and fails with a NullPointerException naming the first absent one. Otherwise it returns a
 * holder whose getRoot and public rootView point at the same ConstraintLayout.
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

public final class RowTeamStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView opponentsStats;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statDescriptionTextView;

  @NonNull
  public final TextView teamStats;

  private RowTeamStatBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView opponentsStats,
      @NonNull ConstraintLayout rootView, @NonNull TextView statDescriptionTextView,
      @NonNull TextView teamStats) {
    this.rootView_ = rootView_;
    this.opponentsStats = opponentsStats;
    this.rootView = rootView;
    this.statDescriptionTextView = statDescriptionTextView;
    this.teamStats = teamStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RowTeamStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent may be null; when true it must not be, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.row_team_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opponents_stats;
      TextView opponentsStats = ViewBindings.findChildViewById(rootView, id);
      if (opponentsStats == null) {
        break missingId;
      }

      // The root is cast right after the first lookup, so a non-ConstraintLayout root throws
      // ClassCastException before stat_description_text_view or team_stats are checked, while a
      // missing opponents_stats is still reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stat_description_text_view;
      TextView statDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (statDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.team_stats;
      TextView teamStats = ViewBindings.findChildViewById(rootView, id);
      if (teamStats == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root passed both first and again as the
      // third argument.
      return new RowTeamStatBinding((ConstraintLayout) rootView, opponentsStats, root,
          statDescriptionTextView, teamStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
