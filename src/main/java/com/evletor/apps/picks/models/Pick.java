/*
 * Represents one user's pick on Parse: the owner, the game and the chosen team, read and written
 * straight through Parse keys with no caching or checks.
 */
package com.evletor.apps.picks.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Pick")
public class Pick extends ParseObject {
    public static final String PARSE_KEY_OWNER = "owner";
    public static final String PARSE_KEY_PICKEDTEAM = "pickedTeam";
    public static final String PARSE_KEY_GAME = "game";

    public Team getPickedTeam () {
        return (Team) getParseObject(PARSE_KEY_PICKEDTEAM);
    }

    public Game getGame () {
        return (Game) getParseObject(PARSE_KEY_GAME);
    }

    public User getOwner() {
        return (User) getParseUser(PARSE_KEY_OWNER);
    }

    /**
     * Accepts any ParseObject, but getPickedTeam casts the value back to Team, so storing another
     * type makes that getter throw ClassCastException.
     */
    public void setPickedTeam(ParseObject pickedTeam) {
        put(PARSE_KEY_PICKEDTEAM, pickedTeam);
    }

    public void setGame(ParseObject game) {put(PARSE_KEY_GAME, game);}

    public void setOwner(User owner) {
        put(PARSE_KEY_OWNER, owner);
    }

    public static ParseQuery<Pick> getQuery() {
        return ParseQuery.getQuery(Pick.class);
    }

}
