package com.evletor.apps.picks.ui.leaderboard.season;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILeaderboardSeasonPresenter extends MvpPresenter<ILeaderboardSeasonView> {

    void start();

    void refreshData();

    /**
     * skip is the number of standings already shown; the next page starts after them.
     */
    void queryMoreStandings(int skip);

    /**
     * User tapped the current player anchor. Tell the fragment to scroll the recyclerview
     * to the current player's position.
     */
    void currentPlayerAnchorTapped();
}
