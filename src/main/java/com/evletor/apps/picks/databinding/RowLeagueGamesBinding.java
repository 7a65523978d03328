/*
 * Wraps the row_league_games layout, a LinearLayout root holding name, score and logo views for
 * each team, four result images, a win/loss text view, two selection-line views and a RecyclerView
 * for each team. inflate builds the tree and passes it to bind. bind checks 19 ids one at a time
 * in a fixed order and throws NullPointerException naming the first one that is absent. Only a
 * complete set reaches the private constructor, which stores the references in final fields, so
 * each instance is tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class RowLeagueGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamGambleUsers;

  /**
   * Only the view is bound here; the binding sets no adapter or layout manager, so the caller must
   * supply both before any items can show.
   */
  @NonNull
  public final RecyclerView awayTeamGamblingUsersRecyclerView;

  @NonNull
  public final TextView homeTeamGambleUsers;

  @NonNull
  public final RecyclerView homeTeamGamblingUsersRecyclerView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View leftContainerSelectionLine;

  /**
   * The four result images (lost, unselected, upcoming, win) are bound independently; nothing here
   * decides which of them is visible.
   */
  @NonNull
  public final ImageView resultLostContainer;

  @NonNull
  public final ImageView resultUnselectedContainer;

  @NonNull
  public final ImageView resultUpcomingContainer;

  @NonNull
  public final ImageView resultWinContainer;

  @NonNull
  public final TextView resultsAwayTeamName;

  @NonNull
  public final TextView resultsAwayTeamScore;

  @NonNull
  public final RelativeLayout resultsGameAwayteam;

  @NonNull
  public final RelativeLayout resultsGameHometeam;

  @NonNull
  public final TextView resultsHomeTeamName;

  @NonNull
  public final TextView resultsHomeTeamScore;

  @NonNull
  public final ImageView resultsImgLogoAwayteam;

  @NonNull
  public final ImageView resultsImgLogoHometeam;

  /**
   * Bound as a TextView, so it takes text rather than an image source.
   */
  @NonNull
  public final TextView resultsWinlossIcon;

  @NonNull
  public final View rightContainerSelectionLine;

  /**
   * Private, so only bind creates instances, and only after confirming every argument is non-null.
   */
  private RowLeagueGamesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamGambleUsers,
      @NonNull RecyclerView awayTeamGamblingUsersRecyclerView,
      @NonNull TextView homeTeamGambleUsers,
      @NonNull RecyclerView homeTeamGamblingUsersRecyclerView,
      @NonNull View leftContainerSelectionLine, @NonNull ImageView resultLostContainer,
      @NonNull ImageView resultUnselectedContainer, @NonNull ImageView resultUpcomingContainer,
      @NonNull ImageView resultWinContainer, @NonNull TextView resultsAwayTeamName,
      @NonNull TextView resultsAwayTeamScore, @NonNull RelativeLayout resultsGameAwayteam,
      @NonNull RelativeLayout resultsGameHometeam, @NonNull TextView resultsHomeTeamName,
      @NonNull TextView resultsHomeTeamScore, @NonNull ImageView resultsImgLogoAwayteam,
      @NonNull ImageView resultsImgLogoHometeam, @NonNull TextView resultsWinlossIcon,
      @NonNull View rightContainerSelectionLine) {
    this.rootView = rootView;
    this.awayTeamGambleUsers = awayTeamGambleUsers;
    this.awayTeamGamblingUsersRecyclerView = awayTeamGamblingUsersRecyclerView;
    this.homeTeamGambleUsers = homeTeamGambleUsers;
    this.homeTeamGamblingUsersRecyclerView = homeTeamGamblingUsersRecyclerView;
    this.leftContainerSelectionLine = leftContainerSelectionLine;
    this.resultLostContainer = resultLostContainer;
    this.resultUnselectedContainer = resultUnselectedContainer;
    this.resultUpcomingContainer = resultUpcomingContainer;
    this.resultWinContainer = resultWinContainer;
    this.resultsAwayTeamName = resultsAwayTeamName;
    this.resultsAwayTeamScore = resultsAwayTeamScore;
    this.resultsGameAwayteam = resultsGameAwayteam;
    this.resultsGameHometeam = resultsGameHometeam;
    this.resultsHomeTeamName = resultsHomeTeamName;
    this.resultsHomeTeamScore = resultsHomeTeamScore;
    this.resultsImgLogoAwayteam = resultsImgLogoAwayteam;
    this.resultsImgLogoHometeam = resultsImgLogoHometeam;
    this.resultsWinlossIcon = resultsWinlossIcon;
    this.rightContainerSelectionLine = rightContainerSelectionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeagueGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false: the root gets no layout params from a container,
    // and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeagueGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false during inflation. The parent only provides layout params, and
    // addView below attaches the view on request, which throws if parent is null.
    View root = inflater.inflate(R.layout.row_league_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeagueGamesBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the absent id that the error
    // message reports.
    int id;
    // A labeled block used as a forward jump: a failed lookup breaks to the throw, and full
    // success returns from inside the block.
    missingId: {
      id = R.id.away_team_gamble_users;
      // The generic return is cast at this assignment and at each one below, so a view that has
      // the id but the wrong class throws ClassCastException rather than taking the missing-id
      // path.
      TextView awayTeamGambleUsers = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamGambleUsers == null) {
        break missingId;
      }

      id = R.id.away_team_gambling_users_recycler_view;
      // The lookup searches the whole tree below the root, so a RecyclerView nested inside another
      // container is still found.
      RecyclerView awayTeamGamblingUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamGamblingUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_team_gamble_users;
      TextView homeTeamGambleUsers = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamGambleUsers == null) {
        break missingId;
      }

      id = R.id.home_team_gambling_users_recycler_view;
      RecyclerView homeTeamGamblingUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamGamblingUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.left_container_selection_line;
      // Requested as View, so this lookup can fail only because the view is absent, never because
      // of its type.
      View leftContainerSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (leftContainerSelectionLine == null) {
        break missingId;
      }

      id = R.id.result_lost_container;
      ImageView resultLostContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultLostContainer == null) {
        break missingId;
      }

      id = R.id.result_unselected_container;
      ImageView resultUnselectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultUnselectedContainer == null) {
        break missingId;
      }

      id = R.id.result_upcoming_container;
      ImageView resultUpcomingContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultUpcomingContainer == null) {
        break missingId;
      }

      id = R.id.result_win_container;
      ImageView resultWinContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultWinContainer == null) {
        break missingId;
      }

      id = R.id.results_away_team_name;
      TextView resultsAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (resultsAwayTeamName == null) {
        break missingId;
      }

      id = R.id.results_away_team_score;
      TextView resultsAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (resultsAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.results_game_awayteam;
      RelativeLayout resultsGameAwayteam = ViewBindings.findChildViewById(rootView, id);
      if (resultsGameAwayteam == null) {
        break missingId;
      }

      id = R.id.results_game_hometeam;
      RelativeLayout resultsGameHometeam = ViewBindings.findChildViewById(rootView, id);
      if (resultsGameHometeam == null) {
        break missingId;
      }

      id = R.id.results_home_team_name;
      TextView resultsHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (resultsHomeTeamName == null) {
        break missingId;
      }

      id = R.id.results_home_team_score;
      TextView resultsHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (resultsHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.results_img_logo_awayteam;
      ImageView resultsImgLogoAwayteam = ViewBindings.findChildViewById(rootView, id);
      if (resultsImgLogoAwayteam == null) {
        break missingId;
      }

      id = R.id.results_img_logo_hometeam;
      ImageView resultsImgLogoHometeam = ViewBindings.findChildViewById(rootView, id);
      if (resultsImgLogoHometeam == null) {
        break missingId;
      }

      id = R.id.results_winloss_icon;
      TextView resultsWinlossIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultsWinlossIcon == null) {
        break missingId;
      }

      id = R.id.right_container_selection_line;
      View rightContainerSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (rightContainerSelectionLine == null) {
        break missingId;
      }

      // The root is cast only here, after all 19 lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point rather than earlier.
      return new RowLeagueGamesBinding((LinearLayout) rootView, awayTeamGambleUsers,
          awayTeamGamblingUsersRecyclerView, homeTeamGambleUsers, homeTeamGamblingUsersRecyclerView,
          leftContainerSelectionLine, resultLostContainer, resultUnselectedContainer,
          resultUpcomingContainer, resultWinContainer, resultsAwayTeamName, resultsAwayTeamScore,
          resultsGameAwayteam, resultsGameHometeam, resultsHomeTeamName, resultsHomeTeamScore,
          resultsImgLogoAwayteam, resultsImgLogoHometeam, resultsWinlossIcon,
          rightContainerSelectionLine);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
