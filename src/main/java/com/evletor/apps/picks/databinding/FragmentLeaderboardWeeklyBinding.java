/*
 * Binds the fragment_leaderboard_weekly layout by inflating or adopting a CoordinatorLayout root
 * that holds the same nine child views as the season leaderboard binding, from the current-player
 * row to the player list and refresh wrapper. The two inflate overloads hand the new root to bind.
 * bind performs nine ordered lookups and aborts at the first absent id with a NullPointerException
 * carrying that id's resource name. Otherwise it builds a holder of final references.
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

public final class FragmentLeaderboardWeeklyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout currentPlayerAnchorContainer;

  /**
   * Assigned from a lookup cast to CircleImageView, so the view at current_player_avatar has to be
   * that class or a subclass.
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

  @NonNull
  public final LinearLayout picksPointsContainer;

  @NonNull
  public final RecyclerView playersRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLeaderboardWeeklyBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentLeaderboardWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to passing a null parent and false, giving a detached root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // in the next step, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_leaderboard_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardWeeklyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed check jump to one shared error path; id is reassigned
    // before each lookup so it names the view being checked.
    missingId: {
      id = R.id.current_player_anchor_container;
      // findChildViewById searches the views below rootView, and the result type is inferred from
      // the variable, so a view of another type here throws ClassCastException.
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

      // rootView is cast only here, after all nine children exist; a non-CoordinatorLayout root
      // that has every child fails with ClassCastException instead of the missing-view message.
      return new FragmentLeaderboardWeeklyBinding((CoordinatorLayout) rootView,
          currentPlayerAnchorContainer, currentPlayerAvatar, currentPlayerName,
          currentPlayerNickName, currentPlayerRank, currentPlayerScore, picksPointsContainer,
          playersRecycler, swipeRefresh);
    }
    // For a missing current_player_rank the message ends in id/current_player_rank, following
    // getResourceName's package:type/entry format.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
