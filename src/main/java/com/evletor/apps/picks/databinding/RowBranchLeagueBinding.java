/*
 * Inflates or wraps a row whose ConstraintLayout root holds a branch-name TextView and a selection
 * ImageView. Both inflate paths end in bind, which looks up the two children in order. It either
 * returns a holder with both set or throws a NullPointerException naming the first one missing.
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

public final class RowBranchLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branchNameTextView;

  @NonNull
  public final ImageView leagueSelectedImageView;

  private RowBranchLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView branchNameTextView, @NonNull ImageView leagueSelectedImageView) {
    this.rootView = rootView;
    this.branchNameTextView = branchNameTextView;
    this.leagueSelectedImageView = leagueSelectedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBranchLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBranchLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag below, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_branch_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBranchLeagueBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // Checked first; a row lacking both views reports branch_name_text_view and never searches
      // for the image.
      TextView branchNameTextView = ViewBindings.findChildViewById(rootView, R.id.branch_name_text_view);
      if (branchNameTextView == null) {
        id = R.id.branch_name_text_view;
        break missingId;
      }

      ImageView leagueSelectedImageView = ViewBindings.findChildViewById(rootView, R.id.league_selected_image_view);
      if (leagueSelectedImageView == null) {
        id = R.id.league_selected_image_view;
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found, so a root of the wrong
      // type throws ClassCastException instead of a missing-view error.
      return new RowBranchLeagueBinding((ConstraintLayout) rootView, branchNameTextView,
          leagueSelectedImageView);
    }
    // Gives the full name, for example "com.evletor.apps.picks:id/league_selected_image_view", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
