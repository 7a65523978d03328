/*
 * Immutable carrier for a League sent over the event bus; toString prints only the league's object
 * id.
 */
package com.evletor.apps.picks.data.events;

import com.evletor.apps.picks.models.League;

/**
 * The league picked in the leagues tab.
 */
public class SelectedLeagueEvent {

    private final League league;

    public SelectedLeagueEvent(final League league) {
        this.league = league;
    }

    public League getLeague() {
        return league;
    }

    @Override
    public String toString() {
        // Dereferences league, so this throws if the event holds null.
        return "SelectedLeagueEvent{league=" + league.getObjectId() + "}";
    }
}
