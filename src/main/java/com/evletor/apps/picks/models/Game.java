/*
 * Reads a scheduled game from Parse: time, teams, stadium, scores, finish flag, playoff round,
 * week, season type, broadcast channel and weather. Most getters return a default instead of
 * throwing: "" for text, 0.00 for temperature, NONE for the round and -1 for the pick percentage.
 * getWinningTeam builds on isGameIsFinished and the two score getters.
 */
package com.evletor.apps.picks.models;

import com.evletor.apps.picks.utils.MyParseObject;
import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Date;

import timber.log.Timber;

@ParseClassName("Game")
public class Game extends MyParseObject {

    public static final String PARSE_KEY_GAME_TIME = "gameTime";
    public static final String PARSE_KEY_PLAY_OFF_ROUND = "playoffRound";
    public static final String PARSE_KEY_WEEK = "week";
    public static final String PARSE_KEY_HOME_TEAM = "homeTeam";
    public static final String PARSE_KEY_AWAY_TEAM = "awayTeam";
    public static final String PARSE_KEY_GAME_IS_FINISHED = "gameIsFinished";
    public static final String PARSE_KEY_HOME_SCORE = "homeScore";
    public static final String PARSE_KEY_AWAY_SCORE = "awayScore";
    public static final String PARSE_KEY_PERCENT_PICKED_AWAY_TEAM = "percentPickedAwayTeam";
    public static final String PARSE_KEY_STADIUM = "stadium";
    public static final String PARSE_KEY_TV_CHANNEL = "tvChannel";
    public static final String PARSE_KEY_FORECAST = "forecast";
    public static final String PARSE_KEY_CONDITIONS_ICON = "conditionsIcon";
    public static final String PARSE_KEY_SEASON_TYPE = "seasonType";
    public static final String PARSE_KEY_FORECAST_WIND_CHILL = "forecastWindChill";

    /**
     * The value is stored as a fraction: 0.437 becomes 43.7, and intValue truncates that to 43. If
     * reading fails, the initial -1.0 comes back as -1, which lets callers tell a failed read
     * apart from 0.
     */
    public int getPercentPickedAwayTeam() {
        Double percentPicked = -1.0;
        try {
            percentPicked = getDouble(PARSE_KEY_PERCENT_PICKED_AWAY_TEAM);
            percentPicked *= 100;
        } catch (Exception e) {
            Timber.e("Game:percentPickedAwayTeam: error = %s", e.getLocalizedMessage());
        }
        return percentPicked.intValue();
    }

    public Date getGameTime() {
        return (getDate(PARSE_KEY_GAME_TIME));
    }

    public ParseObject getAwayTeam() {
        return (getParseObject(PARSE_KEY_AWAY_TEAM));
    }

    public ParseObject getHomeTeam() {
        return (getParseObject(PARSE_KEY_HOME_TEAM));
    }

    public ParseObject getStadium () {
        return (getParseObject(PARSE_KEY_STADIUM));
    }

    public boolean isGameIsFinished() {
        return (getBoolean (PARSE_KEY_GAME_IS_FINISHED));
    }

    /**
     * Returns null until the game is finished. The scores are compared strictly, so a tie such as
     * 20-20 returns the away team. The cast needs the team pointers to hold Team instances.
     */
    public Team getWinningTeam () {

        if (!isGameIsFinished()) {
            return null;
        }
        Team winningTeam;
        if (getHomeScore() > getAwayScore()) {
            winningTeam = (Team)getHomeTeam();
        } else {
            winningTeam = (Team)getAwayTeam();
        }
        return winningTeam;
    }

    /**
     * Keeps the last away score that was read successfully. If getInt throws, the previous value
     * is returned, which is 0 before any successful read.
     */
    private int awayScore;

    public int getAwayScore()
    {
        try {
            awayScore = getInt(PARSE_KEY_AWAY_SCORE);
        } catch (Exception e) {
            Timber.e("Game:getAwayScore: ERROR an exception was caught. error = %s",e.getLocalizedMessage());
        }
        return awayScore;
    }

    /**
     * Follows the same caching rule as awayScore, for the home side.
     */
    private int homeScore;

    public int getHomeScore()
    {
        try {
            homeScore = getInt(PARSE_KEY_HOME_SCORE);
        } catch (Exception e) {
            Timber.e("Game:getHomeScore: ERROR an exception was caught. error = %s",e.getLocalizedMessage());
        }
        return homeScore;
    }

    /**
     * A missing round makes the Integer cast of null throw. Any failure, including one inside
     * fromInt, yields PlayoffRound.NONE.
     */
    public PlayoffRound getPlayOffRound() {

        try {
            int roundInt = (Integer)get(PARSE_KEY_PLAY_OFF_ROUND);
            return PlayoffRound.Companion.fromInt(roundInt);
        } catch (Exception e) {
            return PlayoffRound.NONE;
        }

    }

    public int getWeek() {
        return getInt(PARSE_KEY_WEEK);
    }

    public static ParseQuery<Game> getQuery() {
        return ParseQuery.getQuery(Game.class);
    }

    public String getSeasonType() {
        String seasonType = (getString (PARSE_KEY_SEASON_TYPE));
        return (seasonType == null) ? "" : seasonType;
    }

    public String getTvStationInfo() {
        String tvStationInfo = (getString (PARSE_KEY_TV_CHANNEL));
        return (tvStationInfo == null) ? "" : tvStationInfo;
    }

    public String getWeatherIconKey () {

        String weatherIcon = (String)get (PARSE_KEY_CONDITIONS_ICON);
        return ((weatherIcon == null) || (weatherIcon.isEmpty())) ? "" : weatherIcon;
    }

    public String getForecast () {

        String forecast = (String)get (PARSE_KEY_FORECAST);
        return ((forecast == null) || (forecast.isEmpty())) ? "" : forecast;
    }

    /**
     * Returns 0.00 when the value is null or zero. It also returns 0.00 when the value is stored
     * as a type other than Double, such as Integer, because the cast then throws
     * ClassCastException.
     */
    public Double getForecastTemp () {
        Double temp;
        try {
            temp = (Double)get (PARSE_KEY_FORECAST_WIND_CHILL);
            return ((temp == null) || (temp == 0)) ? 0.00 : temp;
        } catch (ClassCastException e) {
            return 0.00;
        }
    }



}
