/*
 * Presenter for the leaderboard container screen; it inherits view attach and detach from
 * MvpBasePresenter, and its analytics hook performs no work.
 */
package com.evletor.apps.picks.ui.leaderboard;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * The Leaderboard screen Presenter implementation.
 */
public class LeaderboardPresenter
        extends MvpBasePresenter<ILeaderboardView>
        implements ILeaderboardPresenter {

    @Override
    public void setupAnalytics() {
    }
}
