/*
 * Inflates or wraps the fragment_leaderboard_season layout and exposes nine typed child views of
 * its CoordinatorLayout root. These are a current-player block with avatar, name, nickname, rank
 * and score texts, a points container, a player list and a swipe-to-refresh wrapper. bind looks up
 * each child under the root in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root is cast only when the binding is built, after every
 * lookup has passed.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLeaderboardSeasonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; unlike the children it has no public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout currentPlayerAnchorContainer;

  /**
   * A CircleImageView from the de.hdodenhof library rather than a plain ImageView, so the view
   * under this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView currentPlayerAvatar;

  @NonNull
  public final TextView currentPlayerName;

  @NonNull
  public final TextView currentPlayerNickName;

  @NonNull
  public final TextView currentPlayerRank;

  @NonNull
  public final TextView currentPlayerScore;

  /**
   * The lookup result is cast to LinearLayout on assignment, so a different view type under
   * picks_points_container throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout picksPointsContainer;

  @NonNull
  public final RecyclerView playersRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLeaderboardSeasonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout currentPlayerAnchorContainer,
      @NonNull CircleImageView currentPlayerAvatar, @NonNull TextView currentPlayerName,
      @NonNull TextView currentPlayerNickName, @NonNull TextView currentPlayerRank,
      @NonNull TextView currentPlayerScore, @NonNull LinearLayout picksPointsContainer,
      @NonNull RecyclerView playersRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.currentPlayerAnchorContainer = currentPlayerAnchorContainer;
    this.currentPlayerAvatar = currentPlayerAvatar;
    this.currentPlayerName = currentPlayerName;
    this.currentPlayerNickName = currentPlayerNickName;
    this.currentPlayerRank = currentPlayerRank;
    this.currentPlayerScore = currentPlayerScore;
    this.picksPointsContainer = picksPointsContainer;
    this.playersRecycler = playersRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if any, only shapes layout params, and the
    // attach step below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_leaderboard_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardSeasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine checks run in declaration order; if only swipe_refresh is missing, all eight earlier
    // lookups succeed before the throw.
    missingId: {
      id = R.id.current_player_anchor_container;
      RelativeLayout currentPlayerAnchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerAnchorContainer == null) {
        break missingId;
      }

      id = R.id.current_player_avatar;
      CircleImageView currentPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.current_player_name;
      TextView currentPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerName == null) {
        break missingId;
      }

      id = R.id.current_player_nick_name;
      TextView currentPlayerNickName = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerNickName == null) {
        break missingId;
      }

      id = R.id.current_player_rank;
      TextView currentPlayerRank = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerRank == null) {
        break missingId;
      }

      id = R.id.current_player_score;
      TextView currentPlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerScore == null) {
        break missingId;
      }

      id = R.id.picks_points_container;
      LinearLayout picksPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (picksPointsContainer == null) {
        break missingId;
      }

      id = R.id.players_recycler;
      RecyclerView playersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a layout missing a child reports the missing id
      // even when its root is of another type.
      return new FragmentLeaderboardSeasonBinding((CoordinatorLayout) rootView,
          currentPlayerAnchorContainer, currentPlayerAvatar, currentPlayerName,
          currentPlayerNickName, currentPlayerRank, currentPlayerScore, picksPointsContainer,
          playersRecycler, swipeRefresh);
    }
    // Resolves the int id back to its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
