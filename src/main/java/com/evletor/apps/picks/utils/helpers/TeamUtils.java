/*
 * Keeps team data for the whole process in static fields. feedTeamList stores the team list and
 * records each abbreviation's primary color; getTeams returns that list sorted by name, and
 * getTeamColorHex looks colors up by abbreviation. getTeamNameFromAbbreviation does not touch that
 * state and maps a fixed set of abbreviations to city names.
 */
package com.evletor.apps.picks.utils.helpers;

import androidx.annotation.NonNull;

import com.evletor.apps.picks.models.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamUtils {

    /**
     * Holds the very list object passed to feedTeamList, not a copy, and stays null until the
     * first feed.
     */
    private static List<Team> teams;
    /**
     * Maps an abbreviation to a hex color string. Entries accumulate across feeds and are never
     * removed.
     */
    private static final Map<String, String> teamColors = new HashMap<>();

    /**
     * The null check runs before the switch because switching on a null String throws
     * NullPointerException. Matching is case-sensitive, so "ari" falls through to "Unknown".
     */
    public static String getTeamNameFromAbbreviation(final String abbreviation) {
        if (abbreviation == null) return "Unknown";
        switch (abbreviation){
            case "ARI":
                return "Arizona";
            case "ATL":
                return "Atlanta";
            case "BAL":
                return "Baltimore";
            case "BUF":
                return "Buffalo";
            case "CAR":
                return "Carolina";
            case "CHI":
                return "Chicago";
            case "CIN":
                return "Cincinnati";
            case "CLE":
                return "Cleveland";
            case "DAL":
                return "Dallas";
            case "DEN":
                return "Denver";
            case "DET":
                return "Detroit";
            case "GB":
                return "Green Bay";
            case "HOU":
                return "Houston";
            case "IND":
                return "Indianapolis";
            case "JAX":
                return "Jacksonville";
            case "KC":
                return "Kansas City";
            case "LV":
                return "Las Vegas";
            case "LAR":
                return "Los Angeles R";
            case "LAC":
                return "Los Angeles C";
            case "MIA":
                return "Miami";
            case "MIN":
                return "Minnesota";
            case "NE":
                return "New England";
            case "NO":
                return "New Orleans";
            case "NYG":
                return "New York G";
            case "NYJ":
                return "New York J";
            case "OAK":
                return "Oakland";
            case "PHI":
                return "Philadelphia";
            case "PIT":
                return "Pittsburgh";
            case "SF":
                return "San Francisco";
            case "SEA":
                return "Seattle";
            case "TB":
                return "Tampa Bay";
            case "TEN":
                return "Tennessee";
            case "WAS":
                return "Washington";
        }
        return "Unknown";
    }

    /**
     * Before any feed, each call returns a new empty list. After a feed it sorts the stored list
     * in place, case-insensitively by team name, and returns that same list, so the list the
     * caller fed is reordered too.
     */
    public static List<Team> getTeams() {
        if(teams == null) {
            return new ArrayList<>();
        }
        // sort alphabetically
        Collections.sort(teams, (lhs, rhs) -> lhs.getTeamName().compareToIgnoreCase(rhs.getTeamName()));
        return teams;
    }

    public static void feedTeamList(@NonNull final List<Team> teamList) {
        teams = teamList;
        // A color is stored only for an abbreviation that has none yet. The first color seen for
        // an abbreviation therefore wins, and later feeds never replace it.
        for(Team team: teams) {
            if(TeamUtils.teamColors.get(team.getAbbreviation()) == null) {
                TeamUtils.teamColors.put(team.getAbbreviation(), team.getPrimaryColorHex());
            }
        }
    }

    /**
     * Abbreviations that were never fed get the fixed fallback color string.
     */
    public static String getTeamColorHex(@NonNull final String teamAbbreviation) {
        if (TeamUtils.teamColors.get(teamAbbreviation) != null) {
            return TeamUtils.teamColors.get(teamAbbreviation);
        }
        return "#d3d3d3";
    }

}
