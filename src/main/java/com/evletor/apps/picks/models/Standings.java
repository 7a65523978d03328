/*
 * Reads one user's standings record from Parse for a week: points, tiebreaker, total correct
 * picks, picks this week and the owner. Only getTieBreaker fetches the object's data first; the
 * other getters read what is already loaded. getQuery caps the result size with the shared query
 * limit.
 */
package com.evletor.apps.picks.models;

import com.evletor.apps.picks.utils.Constant;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Standings")
public class Standings extends ParseObject {
    //Columns
    public static final String PARSE_KEY_STANDING = "standings";
    public static final String PARSE_KEY_WEEKNUMBER = "week";
    public static final String PARSE_KEY_POINTS = "points";
    public static final String PARSE_KEY_OWNER = "owner";
    public static final String PARSE_KEY_CREATED_AT = "createdAt";
    public static final String PARSE_KEY_TIEBREAKER = "tiebreaker";
    public static final String PARSE_KEY_TOTALCORRECT = "totalCorrect";
    public static final String PARSE_KEY_PICKSTHISWEEK = "picksThisWeek";
    public static final String PARSE_KEY_TIEBREAKEROFFSET = "tiebreakerOffset";

    private int tiebreaker;

    public int getWeek() {
        return getInt(PARSE_KEY_WEEKNUMBER);
    }

    public int getPoints() {
        return getInt(PARSE_KEY_POINTS);
    }

    /**
     * fetchIfNeeded is a synchronous Parse call that may go to the network when the data isn't
     * loaded, so it blocks the calling thread. A ParseException yields 0, and that 0 is also
     * stored in the field.
     */
    public int getTieBreaker() {
        try {
            tiebreaker = fetchIfNeeded().getInt(PARSE_KEY_TIEBREAKER);
        } catch (ParseException e) {
            tiebreaker = 0;
        }
        return tiebreaker;
    }

    public int getPicksThisWeek() {
        return getInt(PARSE_KEY_PICKSTHISWEEK);
    }

    public int getTotalCorrect() {
        return getInt(PARSE_KEY_TOTALCORRECT);
    }

    public User getOwner() {
        return (User)getParseUser(PARSE_KEY_OWNER);
    }

    public static ParseQuery<Standings> getQuery() {
        ParseQuery<Standings> query = ParseQuery.getQuery(Standings.class);

        // Sets the maximum number of rows the query returns, replacing the Parse default.
        query.setLimit(Constant.PARSE_QUERY_LIMIT);

        return query;
    }
}
