/*
 * Inflates or wraps the team hub layout and exposes its three lists, three labels, refresh
 * container and scroll view as typed final fields. Both inflate overloads end in bind. bind casts
 * the root to CoordinatorLayout and looks up each required child by id in a fixed order. The first
 * child it cannot find stops binding with a NullPointerException that names that id's resource.
 * The root is held twice, privately for getRoot and publicly as rootView, and both fields point to
 * the same object.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentTeamHubBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this slot and for the public rootView
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final RecyclerView allTeamsRecyclerView;

  @NonNull
  public final TextView labelAllTeams;

  @NonNull
  public final TextView labelTeamPlayers;

  @NonNull
  public final TextView labelYourTeamsNews;

  /**
   * Public handle on the layout root, filled by bind with the root cast to CoordinatorLayout
   * rather than with a looked-up child.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDashboard;

  @NonNull
  public final RecyclerView teamNewsRecyclerView;

  @NonNull
  public final RecyclerView teamPlayersRecyclerView;

  @NonNull
  public final NestedScrollView thisWeekPickScrollview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * the first and sixth arguments are the same view.
   */
  private FragmentTeamHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView allTeamsRecyclerView, @NonNull TextView labelAllTeams,
      @NonNull TextView labelTeamPlayers, @NonNull TextView labelYourTeamsNews,
      @NonNull CoordinatorLayout rootView2, @NonNull SwipeRefreshLayout swipeRefreshDashboard,
      @NonNull RecyclerView teamNewsRecyclerView, @NonNull RecyclerView teamPlayersRecyclerView,
      @NonNull NestedScrollView thisWeekPickScrollview) {
    this.rootView_ = rootView;
    this.allTeamsRecyclerView = allTeamsRecyclerView;
    this.labelAllTeams = labelAllTeams;
    this.labelTeamPlayers = labelTeamPlayers;
    this.labelYourTeamsNews = labelYourTeamsNews;
    this.rootView = rootView2;
    this.swipeRefreshDashboard = swipeRefreshDashboard;
    this.teamNewsRecyclerView = teamNewsRecyclerView;
    this.teamPlayersRecyclerView = teamPlayersRecyclerView;
    this.thisWeekPickScrollview = thisWeekPickScrollview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTeamHubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the layout's own root instead
    // of the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_team_hub, parent, false);
    // A true attachToParent needs a non-null parent, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the root has every child except team_news_recycler_view, the four earlier lookups
   * and swipe_refresh_dashboard succeed, id stays at R.id.team_news_recycler_view, and the message
   * ends with that id's full resource name.
   */
  @NonNull
  public static FragmentTeamHubBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.all_teams_recycler_view;
      RecyclerView allTeamsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allTeamsRecyclerView == null) {
        break missingId;
      }

      id = R.id.label_all_teams;
      TextView labelAllTeams = ViewBindings.findChildViewById(rootView, id);
      if (labelAllTeams == null) {
        break missingId;
      }

      id = R.id.label_team_players;
      TextView labelTeamPlayers = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamPlayers == null) {
        break missingId;
      }

      id = R.id.label_your_teams_news;
      TextView labelYourTeamsNews = ViewBindings.findChildViewById(rootView, id);
      if (labelYourTeamsNews == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a root of another class throws
      // ClassCastException here before the later ids are checked.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.swipe_refresh_dashboard;
      SwipeRefreshLayout swipeRefreshDashboard = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDashboard == null) {
        break missingId;
      }

      id = R.id.team_news_recycler_view;
      RecyclerView teamNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.team_players_recycler_view;
      RecyclerView teamPlayersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamPlayersRecyclerView == null) {
        break missingId;
      }

      id = R.id.this_week_pick_scrollview;
      NestedScrollView thisWeekPickScrollview = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPickScrollview == null) {
        break missingId;
      }

      return new FragmentTeamHubBinding(rootView2, allTeamsRecyclerView,
          labelAllTeams, labelTeamPlayers, labelYourTeamsNews, rootView2,
          swipeRefreshDashboard, teamNewsRecyclerView, teamPlayersRecyclerView,
          thisWeekPickScrollview);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
