/*
 * Sets the views of one current-games row holder in its constructor and releases them in unbind,
 * which may run only once. Lookups search only the given source view, the row, and its subtree.
 * unbind nulls every field the constructor set, so the holder stops referencing the row's views.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

/**
 * The holder's fields are nullable, so every lookup is optional and leaves the field null when the
 * row lacks the id.
 */
public class CurrentGamesViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that is how a repeat call is detected.
   */
  private CurrentGamesViewAdapter.ViewHolder target;

  @UiThread
  public CurrentGamesViewAdapter$ViewHolder_ViewBinding(CurrentGamesViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Plain findViewById keeps the field's type without any cast check, unlike the typed lookups
    // below.
    target.leftContainer = source.findViewById(R.id.left_section);
    // findOptionalViewAsType returns null for a missing id but throws IllegalStateException if the
    // view exists with a type other than TextView, naming the field in the message.
    target.awayTeamName = Utils.findOptionalViewAsType(source, R.id.away_team_name_text_view, "field 'awayTeamName'", TextView.class);
    target.awayTeamScore = Utils.findOptionalViewAsType(source, R.id.away_team_score_text_view, "field 'awayTeamScore'", TextView.class);
    target.rightContainer = source.findViewById(R.id.right_section);
    target.homeTeamName = Utils.findOptionalViewAsType(source, R.id.home_team_text_view, "field 'homeTeamName'", TextView.class);
    target.homeTeamScore = Utils.findOptionalViewAsType(source, R.id.home_team_score_text_view, "field 'homeTeamScore'", TextView.class);
    target.gamePeriod = Utils.findOptionalViewAsType(source, R.id.game_period_text_view, "field 'gamePeriod'", TextView.class);
    target.gamePeriodTime = Utils.findOptionalViewAsType(source, R.id.game_period_time_text_view, "field 'gamePeriodTime'", TextView.class);
    // Like the other two containers, this is looked up without a type check.
    target.teamPossessionAndDownsContainer = source.findViewById(R.id.team_possession_and_downs_container);
    target.downAndYardsToAdvance = Utils.findOptionalViewAsType(source, R.id.down_and_yards_to_advance, "field 'downAndYardsToAdvance'", TextView.class);
    // An ImageView lookup that, like the others, fails at bind time on a wrong type and not at
    // first use.
    target.homeTeamAdvance = Utils.findOptionalViewAsType(source, R.id.home_team_field_advance, "field 'homeTeamAdvance'", ImageView.class);
    target.awayTeamAdvance = Utils.findOptionalViewAsType(source, R.id.away_team_field_advance, "field 'awayTeamAdvance'", ImageView.class);
    target.awayTeamBelowCorner = Utils.findOptionalViewAsType(source, R.id.away_team_below_corner, "field 'awayTeamBelowCorner'", ImageView.class);
    target.homeTeamBelowCorner = Utils.findOptionalViewAsType(source, R.id.home_team_below_corner, "field 'homeTeamBelowCorner'", ImageView.class);
    target.rightRibbon = Utils.findOptionalViewAsType(source, R.id.right_ribbon, "field 'rightRibbon'", ImageView.class);
    target.leftRibbon = Utils.findOptionalViewAsType(source, R.id.left_ribbon, "field 'leftRibbon'", ImageView.class);
    // The row holds its own nested RecyclerView for game details; it is null in rows that lack it.
    target.gameDetailsRecyclerView = Utils.findOptionalViewAsType(source, R.id.current_game_information_recycler, "field 'gameDetailsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fields reachable after this.target is cleared two lines below.
    CurrentGamesViewAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added above must also be cleared
    // here, or unbind leaves it pointing at the row.
    target.leftContainer = null;
    target.awayTeamName = null;
    target.awayTeamScore = null;
    target.rightContainer = null;
    target.homeTeamName = null;
    target.homeTeamScore = null;
    target.gamePeriod = null;
    target.gamePeriodTime = null;
    target.teamPossessionAndDownsContainer = null;
    target.downAndYardsToAdvance = null;
    target.homeTeamAdvance = null;
    target.awayTeamAdvance = null;
    target.awayTeamBelowCorner = null;
    target.homeTeamBelowCorner = null;
    target.rightRibbon = null;
    target.leftRibbon = null;
    target.gameDetailsRecyclerView = null;
  }
}
