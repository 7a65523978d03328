/*
 * Display operations the league presenter drives: the loader toggle, the weekly or season
 * standings list, the delete-member confirmation and short on-screen messages.
 */
package com.evletor.apps.picks.ui.leagues.league;

import com.evletor.apps.picks.models.Standings;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ILeagueView extends MvpView {
    void setLoadingDialogVisible(boolean visible);

    void displayWeeklyRecyclerView(List<Standings> leagueStandings);

    void displaySeasonRecyclerView(List<Standings> leagueStandings);

    void showDeleteUserDialog(String userName, String leagueName, String decommissionUserID);

    void displaySneakBarMessage(String message);
}
