/*
 * Read-only view of a Parse podium entry: week number, place, the related standings record and the
 * winning user.
 */
package com.evletor.apps.picks.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Podium")
public class Podium extends ParseObject {
    public static final String PARSE_KEY_STANDING = "standings";
    public static final String PARSE_KEY_PLACE = "place";
    public static final String PARSE_KEY_WINNER = "winner";
    public static final String PARSE_KEY_WEEKNUMBER = "week";

    public int getWeek() {
        return getInt(PARSE_KEY_WEEKNUMBER);
    }

    public int getPlace() { return getInt(PARSE_KEY_PLACE);}

    /**
     * Casts to Standings, so the pointer must hold that subclass. A missing key returns null.
     */
    public Standings getStandings() {
        return (Standings) getParseObject(PARSE_KEY_STANDING);
    }

    public User getWinner() {
        return (User) getParseUser(PARSE_KEY_WINNER);
    }

    public static ParseQuery<Podium> getQuery() {
        return ParseQuery.getQuery(Podium.class);
    }

}
