/*
 * Presenter contract for the weekly leaderboard screen: paging and refreshing standings, the
 * player-anchor tap, resending the verification email, and start and stop.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILeaderboardWeeklyPresenter extends MvpPresenter<ILeaderboardWeeklyView> {

	void queryMoreStandings(int skip);

	void currentPlayerAnchorTapped(Context mContext);

	void refreshData();

	void resentVerificationEmail(String email);

	void start();

	void stop();
}
