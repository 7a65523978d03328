/*
 * Binds the row_team_news layout, rooted in a ConstraintLayout, to the news body, header and image
 * views plus the team name, age text and their container. Both inflate overloads inflate the
 * layout and then call bind. bind finds each child by id in order and throws an exception naming
 * the first missing one. The root is kept twice, once privately for getRoot and once in the public
 * rootView field, and both refer to the same view.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class RowTeamNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView newsBody;

  @NonNull
  public final TextView newsHeader;

  @NonNull
  public final ImageView newsImage;

  /**
   * Public alias for the root layout, identical to getRoot's result rather than a child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView teamAgo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final LinearLayout teamNameContainer;

  /**
   * Only bind calls this, and it passes the cast root as both rootView_ and rootView. Since five
   * parameters are TextViews, argument order in that call decides which view lands in which field.
   */
  private RowTeamNewsBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView newsBody,
      @NonNull TextView newsHeader, @NonNull ImageView newsImage,
      @NonNull ConstraintLayout rootView, @NonNull TextView teamAgo, @NonNull TextView teamName,
      @NonNull LinearLayout teamNameContainer) {
    this.rootView_ = rootView_;
    this.newsBody = newsBody;
    this.newsHeader = newsHeader;
    this.newsImage = newsImage;
    this.rootView = rootView;
    this.teamAgo = teamAgo;
    this.teamName = teamName;
    this.teamNameContainer = teamNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RowTeamNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. The parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.row_team_news, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamNewsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Leaving by break means a lookup failed, and id then holds the missing view's id. Leaving by
    // return means all views were found.
    missingId: {
      id = R.id.news_body;
      TextView newsBody = ViewBindings.findChildViewById(rootView, id);
      if (newsBody == null) {
        break missingId;
      }

      id = R.id.news_header;
      TextView newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.team_ago;
      TextView teamAgo = ViewBindings.findChildViewById(rootView, id);
      if (teamAgo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_container;
      // The last required child. Finding it lets the block return the completed binding.
      LinearLayout teamNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamNameContainer == null) {
        break missingId;
      }

      return new RowTeamNewsBinding((ConstraintLayout) rootView, newsBody, newsHeader, newsImage,
          rootView_, teamAgo, teamName, teamNameContainer);
    }
    // Builds the message from the package:id/entry name, for example ending in id/news_image if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no caller gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
