/*
 * Operations the season presenter invokes on its view: toggling the loading indicator, replacing
 * or appending standings rows, showing the user's standing and rank, scrolling to the user's row,
 * showing toasts and ending paging.
 */
package com.evletor.apps.picks.ui.leaderboard.season;

import com.evletor.apps.picks.models.Standings;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ILeaderboardSeasonView extends MvpView {


    void setLoadingDialogVisible(boolean visible);

    void emptyStandings();

    void displayWeekStandings(List<Standings> standings);

    void displayCurrentUserStandings(Standings standing);

    void displayToastMessage(String message);

    void setPlayerRank(int rank);

    void addStandingsToAdapter(List<Standings> standings);

    /**
     * Scroll the recyclerview to the current user's position.
     */
    void moveRecyclerViewToUserPosition(int index);

    void disabledLoadingNexPage();
}
