/*
 * Presenter contract for ILeagueGamesView, adding start, stop and data refresh.
 */
package com.evletor.apps.picks.ui.leagues.games;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILeagueGamesPresenter extends MvpPresenter<ILeagueGamesView> {

    void start();

    void stop();

    void refreshData();
}
