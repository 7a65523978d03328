/*
 * Pairs a league with whether the user had joined it when the row data was built, for the adapter
 * to display.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import com.evletor.apps.picks.models.League;

class LocalLeagueObject {
    /**
     * Boxed, but unboxed when the row binds, so it must not be null.
     */
    private Boolean userHasJoined;
    private League league;

    public LocalLeagueObject(final Boolean userHasJoined, final League league) {
        this.userHasJoined = userHasJoined;
        this.league = league;
    }

    public Boolean getUserHasJoined() {
        return userHasJoined;
    }

    public League getLeague() {
        return league;
    }
}
