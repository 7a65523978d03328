/*
 * Inflates or wraps a row whose RelativeLayout root holds avatar and medal images, a LinearLayout
 * name container, and four text views for name, nick name, picks and points. Both inflate
 * overloads end in bind. bind looks up seven children in order and casts the root partway through.
 * It returns a holder with every field set, or throws naming the first missing view.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class RowDashboardLastWeekWinnersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same RelativeLayout as rootView, so both fields reference
   * one view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView medalImageView;

  /**
   * Must be a LinearLayout in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout playerNameContainer;

  /**
   * Public alias of the root, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final TextView userPicks;

  @NonNull
  public final TextView userPoints;

  /**
   * The constructor is private so that instances come only through bind. root and rootView both
   * receive the layout root.
   */
  private RowDashboardLastWeekWinnersBinding(@NonNull RelativeLayout root,
      @NonNull ImageView avatarImageView, @NonNull ImageView medalImageView,
      @NonNull LinearLayout playerNameContainer, @NonNull RelativeLayout rootView,
      @NonNull TextView userName, @NonNull TextView userNickName, @NonNull TextView userPicks,
      @NonNull TextView userPoints) {
    this.root = root;
    this.avatarImageView = avatarImageView;
    this.medalImageView = medalImageView;
    this.playerNameContainer = playerNameContainer;
    this.rootView = rootView;
    this.userName = userName;
    this.userNickName = userNickName;
    this.userPicks = userPicks;
    this.userPoints = userPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowDashboardLastWeekWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardLastWeekWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching follows the attachToParent flag below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dashboard_last_week_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardLastWeekWinnersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID in id.
    int id;
    missingId: {
      // Each lookup follows the same pattern: on null, store the ID and break to the throw. For
      // example, with the avatar and medal present but player_name_container absent, id becomes
      // R.id.player_name_container, and the four text views are never searched.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      if (avatarImageView == null) {
        id = R.id.avatar_image_view;
        break missingId;
      }

      ImageView medalImageView = ViewBindings.findChildViewById(rootView, R.id.medal_image_view);
      if (medalImageView == null) {
        id = R.id.medal_image_view;
        break missingId;
      }

      LinearLayout playerNameContainer = ViewBindings.findChildViewById(rootView, R.id.player_name_container);
      if (playerNameContainer == null) {
        id = R.id.player_name_container;
        break missingId;
      }

      // The cast runs after the first three lookups. A root that is not a RelativeLayout throws
      // ClassCastException here only if those three views were found; otherwise the missing-view
      // error comes first.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }

      TextView userNickName = ViewBindings.findChildViewById(rootView, R.id.user_nick_name);
      if (userNickName == null) {
        id = R.id.user_nick_name;
        break missingId;
      }

      TextView userPicks = ViewBindings.findChildViewById(rootView, R.id.user_picks);
      if (userPicks == null) {
        id = R.id.user_picks;
        break missingId;
      }

      // Last lookup; reaching the return means all seven children were found.
      TextView userPoints = ViewBindings.findChildViewById(rootView, R.id.user_points);
      if (userPoints == null) {
        id = R.id.user_points;
        break missingId;
      }

      // The root is passed twice, cast here for root and as rootView2 for rootView.
      return new RowDashboardLastWeekWinnersBinding((RelativeLayout) rootView, avatarImageView,
          medalImageView, playerNameContainer, rootView2, userName, userNickName, userPicks,
          userPoints);
    }
    // Gives the full resource name, for example "com.evletor.apps.picks:id/user_points", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
