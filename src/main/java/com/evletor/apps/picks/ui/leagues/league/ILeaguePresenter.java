package com.evletor.apps.picks.ui.leagues.league;

import com.evletor.apps.picks.models.User;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILeaguePresenter extends MvpPresenter<ILeagueView> {

    /**
     * Load the league standings.
     */
    void refreshData();

    /**
     * Show dialog confirming league member deletion.
     */
    void deleteLeagueMember(User leagueMember);

    /**
     * Stop listening for league and week events.
     */
    void stop();

    /**
     * Display the league standings list.
     */
    void start();

    /**
     * Removes the given user from the current league. It is reached only after the user accepts
     * the dialog raised by deleteLeagueMember.
     */
    void deleteLeagueMemberConfirmed(String decommissionUserID);
}
