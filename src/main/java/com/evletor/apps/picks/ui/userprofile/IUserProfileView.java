/*
 * Operations the profile presenter calls on its screen: show weekly results, profile details and
 * both tiebreaker answers, toggle a loading indicator, and switch between the results list and an
 * empty state.
 */
package com.evletor.apps.picks.ui.userprofile;

import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.UserProfile;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.HashMap;
import java.util.List;

public interface IUserProfileView extends MvpView {

  void displayResultsForWeek(List<Game> listGames, HashMap<String, Boolean> winLossHash, HashMap<String, Pick> selectedHash);

  void setLoadingDialogVisible(final boolean active);

  void displayUserProfileInfo(final UserProfile userProfile);

  void displayTiebreakerCorrectAnswer(final String tiebreakerAnswer);

  void setYourTiebreakerAnswer(final String tieBreaker);

  void displayEmptyLayout(final boolean active);
}
