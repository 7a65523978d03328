/*
 * Immutable value of three week numbers that are stored independently. No check relates them, so
 * the leaderboard, current and results weeks may differ.
 */
package com.evletor.apps.picks.data.events;

/**
 * Week numbers from the server's current week data; posted sticky by the dashboard.
 */
public class WeekDataEvent {

    private final int leaderBoardWeekNumberInt;
    private final int currentWeekNumber;
    private final int resultsWeekNumber;

    /**
     * Takes the arguments in the order leaderboard, current, results; swapping two ints compiles
     * silently.
     */
    public WeekDataEvent(final int leaderBoardWeekNumberInt, final int currentWeekNumber, final int resultsWeekNumber) {
        this.leaderBoardWeekNumberInt = leaderBoardWeekNumberInt;
        this.currentWeekNumber = currentWeekNumber;
        this.resultsWeekNumber = resultsWeekNumber;
    }

    public int getLeaderBoardWeekNumberInt() {
        return leaderBoardWeekNumberInt;
    }

    public int getCurrentWeekNumber() {
        return currentWeekNumber;
    }

    public int getResultsWeekNumber() {
        return resultsWeekNumber;
    }

    /**
     * Example output: WeekDataEvent{leaderBoardWeekNumberInt=3, currentWeekNumber=4,
     * resultsWeekNumber=3}.
     */
    @Override
    public String toString() {
        return "WeekDataEvent{leaderBoardWeekNumberInt=" + leaderBoardWeekNumberInt
                + ", currentWeekNumber=" + currentWeekNumber
                + ", resultsWeekNumber=" + resultsWeekNumber + "}";
    }
}
