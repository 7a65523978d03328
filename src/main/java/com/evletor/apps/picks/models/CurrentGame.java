/*
 * Plain model of a live game: team codes, logo colors, scores, clock, quarter, down and distance,
 * field position, possession and start time. Values come in through the long constructor or the
 * setters, and some getters turn them into text or numeric forms. Games sort by start time through
 * compareTo, earliest first.
 */
package com.evletor.apps.picks.models;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class CurrentGame implements Comparable<CurrentGame> {

    private String gameId;
    private String externalID;
    private String homeTeamCode;
    private String awayTeamCode;
    private String homeTeamLogoColor;
    private String awayTeamLogoColor;
    private String clock;
    private String quarter;
    private int awayScore;
    private int homeScore;
    private int down;
    private String yardsToGo;
    private long unixStartTime;
    private String yardline;
    private int yardlineNumber;
    private String yardlineSide;
    private String possession;
    private Map<String, String> latestPlays;
    private String redZone;

    public CurrentGame () {

    }

    public CurrentGame(String awayName, int awayScore, String awayTeamCode,
                       String awayTeamLogoColor, String homeName, int homeScore,
                       String homeTeamCode, String homeTeamLogoColor, String clock,
                       String quarter, String time, String gameId, int down,
                       String yardsToGo, int yardlineNumber, String yardlineSide,
                       String possession, long unixStartTime) {

        this.awayScore = awayScore;
        this.awayTeamCode = awayTeamCode;
        this.awayTeamLogoColor = awayTeamLogoColor;
        this.homeScore = homeScore;
        this.homeTeamCode = homeTeamCode;
        this.homeTeamLogoColor = homeTeamLogoColor;
        this.gameId = gameId;
        this.clock = clock;
        this.quarter = quarter;
        this.down = down;
        this.yardsToGo = yardsToGo;
        this.yardlineNumber = yardlineNumber;
        this.yardlineSide = yardlineSide;
        this.possession = possession;
        this.unixStartTime = unixStartTime;

    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * The score is returned as text for display, so a score of 14 comes back as "14".
     */
    public String getAwayScore() {
        return String.valueOf(awayScore);
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public String getHomeScore() {
        return String.valueOf(homeScore);
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayTeamCode() {
        return awayTeamCode;
    }

    public String getHomeTeamCode() {
        return homeTeamCode;
    }

    public String getClock() {
        return clock;
    }

    public String getQuarter() {
        return quarter;
    }

    public int getDown() {
        return down;
    }

    /**
     * yardsToGo is held as text. Null gives 0, and a non-numeric value such as "Goal" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getYardsToGo() {
        return yardsToGo != null ? Integer.parseInt(yardsToGo) : 0;
    }

    public int getYardlineNumber() {
        return yardlineNumber;
    }

    public String getYardlineSide() {
        return yardlineSide;
    }

    public String getPossession() {
        return possession;
    }

    public long getUnixStartTime() {
        return unixStartTime;
    }

    /**
     * Date(long) takes milliseconds since the epoch, so unixStartTime must be in milliseconds. A
     * value in seconds would land in early 1970.
     */
    public Date getDateFromUnixStartTime() {
        return new Date(unixStartTime);
    }

    public String getAwayTeamLogoColor() {
        return awayTeamLogoColor;
    }

    public void setAwayTeamLogoColor(String awayTeamLogoColor) {
        this.awayTeamLogoColor = awayTeamLogoColor;
    }

    public String getHomeTeamLogoColor() {
        return homeTeamLogoColor;
    }

    public void setHomeTeamLogoColor(String homeTeamLogoColor) {
        this.homeTeamLogoColor = homeTeamLogoColor;
    }

    /**
     * A null map is replaced by an immutable empty map. Callers can iterate the result without a
     * null check but cannot add to it.
     */
    public Map<String, String> getLatestPlays () {
        if (latestPlays == null) {
            return Collections.emptyMap();
        }
        return latestPlays;
    }

    /**
     * Sorts ascending by start time, so a game starting at 1000 ms comes before one starting at
     * 2000 ms. A new Date is built for each side on every call.
     */
    @Override
    public int compareTo(final CurrentGame o) {
        return getDateFromUnixStartTime().compareTo(o.getDateFromUnixStartTime());
    }

}
