/*
 * Holds a flat copy of a team's identifying and display fields. The no-argument constructor leaves
 * every field null. The Team constructor copies six values from its getters and leaves id unset,
 * so id has to be assigned somewhere else.
 */
package com.evletor.apps.picks.data.local.model;

import androidx.annotation.NonNull;

import com.evletor.apps.picks.models.Team;

public class TeamRoom {

    /**
     * Boxed Long, so it stays null until assigned; neither constructor sets it.
     */
    public Long id;

    public String parseID;

    public String teamName;

    public String displayName;

    public String abbreviation;

    public String cityName;

    public String primaryColorHex;

    public TeamRoom() {}

    public TeamRoom(Team team) {
        // Stores the Team's object id here, not in id, so the two identifiers are kept separately.
        parseID = team.getObjectId();
        teamName = team.getTeamName();
        displayName = team.getDisplayName();
        abbreviation = team.getAbbreviation();
        cityName = team.getCityName();
        primaryColorHex = team.getPrimaryColorHex();
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenates all seven fields, and any null field prints as the text null.
        return "TeamRoom{" +
                "id=" + id +
                ", parseID='" + parseID + '\'' +
                ", teamName='" + teamName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", cityName='" + cityName + '\'' +
                ", primaryColorHex='" + primaryColorHex + '\'' +
                '}';
    }
}
