/*
 * Connects a TeamDetailsActivity to its inflated layout. The constructors look up each view by ID
 * and store it in the activity's fields, then copy six standings label strings from resources, and
 * unbind clears the view fields again. Most single views are looked up as optional, so a missing
 * ID leaves that field null, while the standingContainers list is built only from required
 * lookups. The superclass binds its toolbar fields first and releases them last, so construction
 * and unbind mirror each other.
 */
package com.evletor.apps.picks.ui.teamdetails;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;
import com.evletor.apps.picks.views.TeamStandingsLayout;

public final class TeamDetailsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets this to null so that a second unbind can be detected.
   */
  private TeamDetailsActivity target;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    // Binds against the window's decor view, which holds the whole view hierarchy, so every ID
    // below is searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
    // The superclass binds the shared toolbar views before this class touches the target.
    super(target, source);

    this.target = target;

    // Optional lookups return null instead of throwing when the ID is absent, so code that uses
    // these fields must tolerate null.
    target.swipeRefreshView = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_team_details, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.labelUpcomingGame = Utils.findOptionalViewAsType(source, R.id.label_upcoming_game, "field 'labelUpcomingGame'", TextView.class);
    target.currentStandingsTextView = Utils.findOptionalViewAsType(source, R.id.current_standings_text_view, "field 'currentStandingsTextView'", TextView.class);
    target.upcomingGameRecyclerView = Utils.findOptionalViewAsType(source, R.id.upcoming_game_recycler_view, "field 'upcomingGameRecyclerView'", RecyclerView.class);
    target.labelOppStats = Utils.findOptionalViewAsType(source, R.id.label_opponents_stats, "field 'labelOppStats'", TextView.class);
    target.divisionRecordsStanding = Utils.findOptionalViewAsType(source, R.id.division_record_standing, "field 'divisionRecordsStanding'", TeamStandingsLayout.class);
    target.conferenceRecordsStanding = Utils.findOptionalViewAsType(source, R.id.conference_record_standing, "field 'conferenceRecordsStanding'", TeamStandingsLayout.class);
    target.winningPercentageStanding = Utils.findOptionalViewAsType(source, R.id.winning_percentage_standing, "field 'winningPercentageStanding'", TeamStandingsLayout.class);
    target.pointsForStanding = Utils.findOptionalViewAsType(source, R.id.points_for_standing, "field 'pointsForStanding'", TeamStandingsLayout.class);
    target.pointsAgainstStanding = Utils.findOptionalViewAsType(source, R.id.points_against_standing, "field 'pointsAgainstStanding'", TeamStandingsLayout.class);
    target.touchdownStanding = Utils.findOptionalViewAsType(source, R.id.touchdown_standing, "field 'touchdownStanding'", TeamStandingsLayout.class);
    target.labelTeamPlayers = Utils.findOptionalViewAsType(source, R.id.label_team_players, "field 'labelTeamPlayers'", TextView.class);
    target.teamPlayersRecyclerView = Utils.findOptionalViewAsType(source, R.id.team_players_recycler_view, "field 'teamPlayersRecyclerView'", RecyclerView.class);
    target.labelTeamNews = Utils.findOptionalViewAsType(source, R.id.label_team_news, "field 'labelTeamNews'", TextView.class);
    target.teamNewsRecyclerView = Utils.findOptionalViewAsType(source, R.id.team_news_recycler_view, "field 'teamNewsRecyclerView'", RecyclerView.class);
    target.teamAbbreviation = Utils.findOptionalViewAsType(source, R.id.team_abbreviation, "field 'teamAbbreviation'", TextView.class);
    // Each of the seven IDs is fetched as required, so binding throws if any one is missing, even
    // though six of them are also fetched optionally above. listFilteringNull then builds the list
    // in this order: the current standings container first, then the six standings views.
    target.standingContainers = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.current_standings_container, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.division_record_standing, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.conference_record_standing, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.winning_percentage_standing, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.points_for_standing, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.points_against_standing, "field 'standingContainers'"), Utils.findRequiredView(source, R.id.touchdown_standing, "field 'standingContainers'"));

    // The strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.labelDivisionRecord = res.getString(R.string.label_standings_division_record);
    target.labelConferenceRecord = res.getString(R.string.label_standings_conference_record);
    target.labelWinningPercentage = res.getString(R.string.label_standings_winning_percentage);
    target.labelPointsFor = res.getString(R.string.label_standings_points_for);
    target.labelPointsAgainst = res.getString(R.string.label_standings_points_against);
    target.labelTouchdowns = res.getString(R.string.label_standings_touchdowns);
  }

  @Override
  public void unbind() {
    TeamDetailsActivity target = this.target;
    // Calling unbind twice throws here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the resource strings stay set on the activity.
    target.swipeRefreshView = null;
    target.labelUpcomingGame = null;
    target.currentStandingsTextView = null;
    target.upcomingGameRecyclerView = null;
    target.labelOppStats = null;
    target.divisionRecordsStanding = null;
    target.conferenceRecordsStanding = null;
    target.winningPercentageStanding = null;
    target.pointsForStanding = null;
    target.pointsAgainstStanding = null;
    target.touchdownStanding = null;
    target.labelTeamPlayers = null;
    target.teamPlayersRecyclerView = null;
    target.labelTeamNews = null;
    target.teamNewsRecyclerView = null;
    target.teamAbbreviation = null;
    target.standingContainers = null;

    // Superclass fields are released after this class's own, which reverses the order used in the
    // constructor.
    super.unbind();
  }
}
