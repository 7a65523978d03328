/*
 * Connects a LeagueFragment's annotated view fields to the views inside a given root and later
 * clears them. The constructor looks up each of the six views by resource id. unbind sets the same
 * fields to null so the fragment keeps no references to a destroyed view hierarchy.
 */
package com.evletor.apps.picks.ui.leagues.league;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class LeagueFragment_ViewBinding implements Unbinder {
  private LeagueFragment target;

  public LeagueFragment_ViewBinding(LeagueFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source, and the quoted field name identifies
    // the missing binding in that error.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.league_recycler, "field 'recyclerView'", RecyclerView.class);
    target.createLeagueView = Utils.findRequiredViewAsType(source, R.id.btn_Create_League, "field 'createLeagueView'", TextView.class);
    target.leagueScrollView = Utils.findRequiredView(source, R.id.myleague_scroll_view, "field 'leagueScrollView'");
    target.picksPointsLabelView = Utils.findRequiredView(source, R.id.picks_points_container, "field 'picksPointsLabelView'");
    target.headerLabelPicks = Utils.findRequiredViewAsType(source, R.id.leagues_picks_text_view, "field 'headerLabelPicks'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueFragment target = this.target;
    // Because the first call clears target, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshView = null;
    target.recyclerView = null;
    target.createLeagueView = null;
    target.leagueScrollView = null;
    target.picksPointsLabelView = null;
    target.headerLabelPicks = null;
  }
}
