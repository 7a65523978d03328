/*
 * Reads a team's name, primary color, display name, abbreviation and city from Parse. Each getter
 * first calls fetchIfNeeded, which runs synchronously and may block on the network when the data
 * isn't loaded. A ParseException or a missing value comes back as "". compare orders teams by
 * object id.
 */
package com.evletor.apps.picks.models;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Comparator;

@ParseClassName("Team")
public class Team extends ParseObject implements Comparator {

    public static final String PARSE_KEY_TEAM_NAME = "teamName";
    public static final String PARSE_KEY_PRIMARY_COLOR_HEX = "primaryColorHex";
    public static final String PARSE_KEY_DISPLAY_NAME = "displayName";
    public static final String PARSE_KEY_ABBREVIATION = "abbreviation";
    public static final String PARSE_KEY_CITY_NAME = "cityName";

    /**
     * The empty catch leaves teamName as "", and a null value from the fetched object also becomes
     * "". The getters below follow the same pattern.
     */
    public String getTeamName() {
        String teamName = "";
        try {
            teamName = fetchIfNeeded().getString(PARSE_KEY_TEAM_NAME);
        } catch (ParseException e) {
        }
        return teamName != null ? teamName : "";
    }

    public String getPrimaryColorHex() {
        String primaryColorHex = "";
        try {
            primaryColorHex = fetchIfNeeded().getString(PARSE_KEY_PRIMARY_COLOR_HEX);
        } catch (ParseException e) {
        }
        return primaryColorHex != null ? primaryColorHex : "";
    }

    public String getDisplayName() {
        String displayName = "";
        try {
            displayName = fetchIfNeeded().getString(PARSE_KEY_DISPLAY_NAME);
        } catch (ParseException e) {
        }
        return displayName != null ? displayName : "";
    }

    public String getAbbreviation() {
        String abbreviation = "";
        try {
            abbreviation = fetchIfNeeded().getString(PARSE_KEY_ABBREVIATION);
        } catch (ParseException e) {
        }
        return abbreviation != null ? abbreviation : "";
    }

    public String getCityName() {
        String cityName = "";
        try {
            cityName = fetchIfNeeded().getString(PARSE_KEY_CITY_NAME);
        } catch (ParseException e) {
        }
        return cityName != null ? cityName : "";
    }

    public static ParseQuery<Team> getQuery() {
        return ParseQuery.getQuery(Team.class);
    }

    /**
     * Uses a raw Comparator, so both arguments must be saved Team instances with object ids.
     * Anything else makes the cast throw ClassCastException, and a null id throws
     * NullPointerException. Ids are compared as strings, so "B2" sorts before "a1".
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return ((Team)lhs).getObjectId().compareTo(((Team)rhs).getObjectId());
    }
}
