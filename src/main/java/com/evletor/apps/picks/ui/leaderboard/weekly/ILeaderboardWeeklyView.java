/*
 * Callbacks the weekly leaderboard presenter uses to drive its screen: the standings list and
 * appended pages, the current player's standing and rank, scrolling to the player, the loading
 * dialog and toasts.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly;

import com.evletor.apps.picks.models.Standings;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ILeaderboardWeeklyView extends MvpView {

	/**
	 * Displays a toast with the given text.
	 * @param text Text to display in the toast.
	 */
	void displayToastMessage(String text);

	void addStandingsToAdapter(List<Standings> listStandings);

	void disabledLoadingNexPage();

	void emptyStandings();

	/**
	 * userPosition is one-based, as the presenter computes it.
	 */
	void moveRecyclerViewToUserPosition(int userPosition);

	void displayWeekStandings(List<Standings> listStandings);

	void displayCurrentUserStandings(Standings currentUserStanding);

	void setPlayerRank(int userPosition);

	void displayVerificationEmailToastMessage();

	void displayVerificationEmailErrorToastMessage();

	void setLoadingDialogVisible(boolean isVisible);

}
