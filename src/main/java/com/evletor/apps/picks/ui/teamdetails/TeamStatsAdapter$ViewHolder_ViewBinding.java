/*
 * Fills a TeamStatsAdapter.ViewHolder's four view fields from a row view and clears them again in
 * unbind. Every lookup is required, so a row layout that lacks any of these IDs throws during
 * binding.
 */
package com.evletor.apps.picks.ui.teamdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class TeamStatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamStatsAdapter.ViewHolder target;

  @UiThread
  public TeamStatsAdapter$ViewHolder_ViewBinding(TeamStatsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Kept as a plain View because setBackgroundColor only toggles its selected state.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.statDescription = Utils.findRequiredViewAsType(source, R.id.stat_description_text_view, "field 'statDescription'", TextView.class);
    target.teamStats = Utils.findRequiredViewAsType(source, R.id.team_stats, "field 'teamStats'", TextView.class);
    target.opponentsStats = Utils.findRequiredViewAsType(source, R.id.opponents_stats, "field 'opponentsStats'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStatsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.statDescription = null;
    target.teamStats = null;
    target.opponentsStats = null;
  }
}
