/*
 * Connects TeamHubFragment's seven view fields to their views by resource ID, and clears them
 * again. Lookups are optional, so an ID absent from the layout leaves its field null instead of
 * throwing; unbind nulls all seven fields and can succeed only once.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class TeamHubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TeamHubFragment target;

  @UiThread
  public TeamHubFragment_ViewBinding(TeamHubFragment target, View source) {
    this.target = target;

    // An optional lookup returns null when the ID is absent, so each of these fields can be null
    // and fragment code using them has to allow for that.
    target.swipeRefreshView = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_dashboard, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.this_week_pick_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.teamNewsTextView = Utils.findOptionalViewAsType(source, R.id.label_your_teams_news, "field 'teamNewsTextView'", TextView.class);
    target.teamsNewsRecyclerView = Utils.findOptionalViewAsType(source, R.id.team_news_recycler_view, "field 'teamsNewsRecyclerView'", RecyclerView.class);
    target.teamPlayersTextView = Utils.findOptionalViewAsType(source, R.id.label_team_players, "field 'teamPlayersTextView'", TextView.class);
    target.teamPlayersRecyclerView = Utils.findOptionalViewAsType(source, R.id.team_players_recycler_view, "field 'teamPlayersRecyclerView'", RecyclerView.class);
    target.allTeamsRecyclerView = Utils.findOptionalViewAsType(source, R.id.all_teams_recycler_view, "field 'allTeamsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHubFragment target = this.target;
    // A second unbind throws here instead of nulling fields a newer binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshView = null;
    target.scrollView = null;
    target.teamNewsTextView = null;
    target.teamsNewsRecyclerView = null;
    target.teamPlayersTextView = null;
    target.teamPlayersRecyclerView = null;
    target.allTeamsRecyclerView = null;
  }
}
