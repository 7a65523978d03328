package com.evletor.apps.picks.data.events;

import com.evletor.apps.picks.models.Game;

import java.util.List;

/**
 * The games of the current week, loaded by the dashboard.
 */
public class WeekGamesEvent {

    private final List<Game> games;

    public WeekGamesEvent(final List<Game> games) {
        this.games = games;
    }

    public List<Game> getGames() {
        return games;
    }

    @Override
    public String toString() {
        return "WeekGamesEvent{games=" + games.size() + "}";
    }
}
