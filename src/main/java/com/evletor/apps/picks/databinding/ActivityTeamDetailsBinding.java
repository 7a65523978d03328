/*
 * Gives the team details screen typed access to the twenty views inside its CoordinatorLayout
 * root: standings panels, section labels, three lists, a swipe-refresh layout and a scroll view.
 * inflate builds the tree and hands its root to bind, which finds each view by id under that root
 * and stores them all in one final field each. Callers can also bind a tree they inflated
 * themselves. Construction stops at the first id that is not found, so no half-filled binding is
 * ever returned.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.views.TeamStandingsLayout;

// CHECKSTYLE:OFF
public final class ActivityTeamDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind casts the given view to
   * CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First of six TeamStandingsLayout fields (conference record, division record, points against,
   * points for, touchdowns, winning percentage); bind finds each one like the plain views.
   */
  @NonNull
  public final TeamStandingsLayout conferenceRecordStanding;

  /**
   * Container for the current standings section, found separately from currentStandingsTextView
   * and labelCurrentStandings, which bind also checks.
   */
  @NonNull
  public final ConstraintLayout currentStandingsContainer;

  @NonNull
  public final TextView currentStandingsTextView;

  @NonNull
  public final TeamStandingsLayout divisionRecordStanding;

  @NonNull
  public final TextView labelCurrentStandings;

  @NonNull
  public final TextView labelOpponentsStats;

  @NonNull
  public final TextView labelTeamNews;

  @NonNull
  public final TextView labelTeamPlayers;

  @NonNull
  public final TextView labelTeamStats;

  @NonNull
  public final TextView labelUpcomingGame;

  @NonNull
  public final TeamStandingsLayout pointsAgainstStanding;

  @NonNull
  public final TeamStandingsLayout pointsForStanding;

  /**
   * The swipe-refresh layout sits below the root rather than being the root, so bind looks it up
   * like any other child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTeamDetails;

  @NonNull
  public final TextView teamAbbreviation;

  /**
   * First of three RecyclerView fields; this binding only finds them, and leaves adapters and
   * layout managers to its caller.
   */
  @NonNull
  public final RecyclerView teamNewsRecyclerView;

  @NonNull
  public final RecyclerView teamPlayersRecyclerView;

  /**
   * A NestedScrollView under the root; bind fails if the layout does not have it.
   */
  @NonNull
  public final NestedScrollView thisWeekPickScrollview;

  @NonNull
  public final TeamStandingsLayout touchdownStanding;

  @NonNull
  public final RecyclerView upcomingGameRecyclerView;

  @NonNull
  public final TeamStandingsLayout winningPercentageStanding;

  /**
   * Private, so bind is the only caller and every argument has been checked non-null before it is
   * stored.
   */
  private ActivityTeamDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TeamStandingsLayout conferenceRecordStanding,
      @NonNull ConstraintLayout currentStandingsContainer,
      @NonNull TextView currentStandingsTextView,
      @NonNull TeamStandingsLayout divisionRecordStanding, @NonNull TextView labelCurrentStandings,
      @NonNull TextView labelOpponentsStats, @NonNull TextView labelTeamNews,
      @NonNull TextView labelTeamPlayers, @NonNull TextView labelTeamStats,
      @NonNull TextView labelUpcomingGame, @NonNull TeamStandingsLayout pointsAgainstStanding,
      @NonNull TeamStandingsLayout pointsForStanding,
      @NonNull SwipeRefreshLayout swipeRefreshTeamDetails, @NonNull TextView teamAbbreviation,
      @NonNull RecyclerView teamNewsRecyclerView, @NonNull RecyclerView teamPlayersRecyclerView,
      @NonNull NestedScrollView thisWeekPickScrollview, @NonNull TeamStandingsLayout touchdownStanding,
      @NonNull RecyclerView upcomingGameRecyclerView,
      @NonNull TeamStandingsLayout winningPercentageStanding) {
    this.rootView = rootView;
    this.conferenceRecordStanding = conferenceRecordStanding;
    this.currentStandingsContainer = currentStandingsContainer;
    this.currentStandingsTextView = currentStandingsTextView;
    this.divisionRecordStanding = divisionRecordStanding;
    this.labelCurrentStandings = labelCurrentStandings;
    this.labelOpponentsStats = labelOpponentsStats;
    this.labelTeamNews = labelTeamNews;
    this.labelTeamPlayers = labelTeamPlayers;
    this.labelTeamStats = labelTeamStats;
    this.labelUpcomingGame = labelUpcomingGame;
    this.pointsAgainstStanding = pointsAgainstStanding;
    this.pointsForStanding = pointsForStanding;
    this.swipeRefreshTeamDetails = swipeRefreshTeamDetails;
    this.teamAbbreviation = teamAbbreviation;
    this.teamNewsRecyclerView = teamNewsRecyclerView;
    this.teamPlayersRecyclerView = teamPlayersRecyclerView;
    this.thisWeekPickScrollview = thisWeekPickScrollview;
    this.touchdownStanding = touchdownStanding;
    this.upcomingGameRecyclerView = upcomingGameRecyclerView;
    this.winningPercentageStanding = winningPercentageStanding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the add below as the only attach; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The checks run in the order the fields are declared, so if several ids are missing the error
    // names the one declared first, such as conference_record_standing before
    // division_record_standing.
    missingId: {
      id = R.id.conference_record_standing;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than reaching the null check.
      TeamStandingsLayout conferenceRecordStanding = ViewBindings.findChildViewById(rootView, id);
      if (conferenceRecordStanding == null) {
        break missingId;
      }

      id = R.id.current_standings_container;
      ConstraintLayout currentStandingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentStandingsContainer == null) {
        break missingId;
      }

      id = R.id.current_standings_text_view;
      TextView currentStandingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStandingsTextView == null) {
        break missingId;
      }

      // The second standings panel; each of the six TeamStandingsLayout lookups has its own id and
      // its own null check.
      id = R.id.division_record_standing;
      TeamStandingsLayout divisionRecordStanding = ViewBindings.findChildViewById(rootView, id);
      if (divisionRecordStanding == null) {
        break missingId;
      }

      id = R.id.label_current_standings;
      TextView labelCurrentStandings = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentStandings == null) {
        break missingId;
      }

      id = R.id.label_opponents_stats;
      TextView labelOpponentsStats = ViewBindings.findChildViewById(rootView, id);
      if (labelOpponentsStats == null) {
        break missingId;
      }

      id = R.id.label_team_news;
      TextView labelTeamNews = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamNews == null) {
        break missingId;
      }

      id = R.id.label_team_players;
      TextView labelTeamPlayers = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamPlayers == null) {
        break missingId;
      }

      id = R.id.label_team_stats;
      TextView labelTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (labelTeamStats == null) {
        break missingId;
      }

      id = R.id.label_upcoming_game;
      TextView labelUpcomingGame = ViewBindings.findChildViewById(rootView, id);
      if (labelUpcomingGame == null) {
        break missingId;
      }

      id = R.id.points_against_standing;
      TeamStandingsLayout pointsAgainstStanding = ViewBindings.findChildViewById(rootView, id);
      if (pointsAgainstStanding == null) {
        break missingId;
      }

      id = R.id.points_for_standing;
      TeamStandingsLayout pointsForStanding = ViewBindings.findChildViewById(rootView, id);
      if (pointsForStanding == null) {
        break missingId;
      }

      // Searched for under the root like every other id; the root itself is not taken as a match
      // here.
      id = R.id.swipe_refresh_team_details;
      SwipeRefreshLayout swipeRefreshTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTeamDetails == null) {
        break missingId;
      }

      id = R.id.team_abbreviation;
      TextView teamAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (teamAbbreviation == null) {
        break missingId;
      }

      // The three RecyclerView lookups differ only in id; a layout that drops any one of them
      // fails here by name.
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

      id = R.id.touchdown_standing;
      TeamStandingsLayout touchdownStanding = ViewBindings.findChildViewById(rootView, id);
      if (touchdownStanding == null) {
        break missingId;
      }

      id = R.id.upcoming_game_recycler_view;
      RecyclerView upcomingGameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGameRecyclerView == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty ids resolved under rootView.
      id = R.id.winning_percentage_standing;
      TeamStandingsLayout winningPercentageStanding = ViewBindings.findChildViewById(rootView, id);
      if (winningPercentageStanding == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a CoordinatorLayout,
      // even after every child was found.
      return new ActivityTeamDetailsBinding((CoordinatorLayout) rootView, conferenceRecordStanding,
          currentStandingsContainer, currentStandingsTextView, divisionRecordStanding,
          labelCurrentStandings, labelOpponentsStats, labelTeamNews, labelTeamPlayers,
          labelTeamStats, labelUpcomingGame, pointsAgainstStanding, pointsForStanding,
          swipeRefreshTeamDetails, teamAbbreviation, teamNewsRecyclerView, teamPlayersRecyclerView,
          thisWeekPickScrollview, touchdownStanding, upcomingGameRecyclerView,
          winningPercentageStanding);
    }
    // id still holds the id that failed, so a layout without touchdown_standing gives a message
    // ending in id/touchdown_standing from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
