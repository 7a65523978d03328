/*
 * Binds the row_team_favorite layout, rooted in a ConstraintLayout, to two image views and a
 * team-name text view. inflate leads to bind, which looks up each child by id and throws, naming
 * the first one it cannot find. The root is stored twice, in the private field behind getRoot and
 * in the public rootView field, and both point to the same object.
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

public final class RowTeamFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView cornerTeamColorImageView;

  @NonNull
  public final ImageView favoriteTeamImageView;

  /**
   * The same instance as the private rootView_ returned by getRoot, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView teamNameTextView;

  /**
   * Only bind calls this, with the cast root passed as both the first and fourth arguments.
   */
  private RowTeamFavoriteBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView cornerTeamColorImageView, @NonNull ImageView favoriteTeamImageView,
      @NonNull ConstraintLayout rootView, @NonNull TextView teamNameTextView) {
    this.rootView_ = rootView_;
    this.cornerTeamColorImageView = cornerTeamColorImageView;
    this.favoriteTeamImageView = favoriteTeamImageView;
    this.rootView = rootView;
    this.teamNameTextView = teamNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RowTeamFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Passing the parent lets the root's
    // layout params fit that container.
    View root = inflater.inflate(R.layout.row_team_favorite, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamFavoriteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Either returns from inside after every lookup succeeds or breaks out with id naming the view
    // that was missing.
    missingId: {
      id = R.id.corner_team_color_image_view;
      ImageView cornerTeamColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cornerTeamColorImageView == null) {
        break missingId;
      }

      id = R.id.favorite_team_image_view;
      ImageView favoriteTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamImageView == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. A root
      // of another type throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.team_name_text_view;
      TextView teamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTextView == null) {
        break missingId;
      }

      return new RowTeamFavoriteBinding((ConstraintLayout) rootView, cornerTeamColorImageView,
          favoriteTeamImageView, rootView_, teamNameTextView);
    }
    // getResourceName yields a package:id/entry name, so a missing team_name_text_view is reported
    // by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
