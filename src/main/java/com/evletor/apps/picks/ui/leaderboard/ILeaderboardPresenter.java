package com.evletor.apps.picks.ui.leaderboard;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * The Leaderboard screen Presenter declaration.
 */
public interface ILeaderboardPresenter extends MvpPresenter<ILeaderboardView> {

    /**
     * Setup Analytics features for the current screen.
     */
    void setupAnalytics();
}
