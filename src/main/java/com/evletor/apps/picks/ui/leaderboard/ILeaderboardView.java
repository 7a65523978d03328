package com.evletor.apps.picks.ui.leaderboard;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The Leaderboard screen View declaration.
 */
public interface ILeaderboardView extends MvpView {
}
