/*
 * Looks up four views of LeagueGamesFragment by resource ID when constructed and nulls them again
 * on unbind.
 */
package com.evletor.apps.picks.ui.leagues.games;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class LeagueGamesFragment_ViewBinding implements Unbinder {
  private LeagueGamesFragment target;

  public LeagueGamesFragment_ViewBinding(LeagueGamesFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has the wrong type, and the
    // quoted field name goes into that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.league_games_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myLeagueScrollView = Utils.findRequiredView(source, R.id.league_games_scroll_view, "field 'myLeagueScrollView'");
    target.emptyLayoutView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'emptyLayoutView'");
  }

  @Override
  public void unbind() {
    LeagueGamesFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the fragment holding no view references after unbind.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.myLeagueScrollView = null;
    target.emptyLayoutView = null;
  }
}
