/*
 * Binds TeamStandingsLayout's root view and three text fields, and unbind clears them. All four
 * lookups are optional and give null when the id is absent, so code using these fields has to
 * handle null.
 */
package com.evletor.apps.picks.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class TeamStandingsLayout_ViewBinding implements Unbinder {
  private TeamStandingsLayout target;

  public TeamStandingsLayout_ViewBinding(TeamStandingsLayout target) {
    this(target, target);
  }

  public TeamStandingsLayout_ViewBinding(TeamStandingsLayout target, View source) {
    this.target = target;

    // mRootView uses a plain lookup with no type check.
    target.mRootView = source.findViewById(R.id.root_view);
    // An optional lookup still casts, so a view of another type under this id throws.
    target.homeTeamValue = Utils.findOptionalViewAsType(source, R.id.current_team_standing_text_view, "field 'homeTeamValue'", TextView.class);
    target.standingDescription = Utils.findOptionalViewAsType(source, R.id.label_standing_description_text_view, "field 'standingDescription'", TextView.class);
    target.opponentTeamValue = Utils.findOptionalViewAsType(source, R.id.opponents_team_text_value, "field 'opponentTeamValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStandingsLayout target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.standingDescription = null;
    target.homeTeamValue = null;
    target.opponentTeamValue = null;
  }
}
