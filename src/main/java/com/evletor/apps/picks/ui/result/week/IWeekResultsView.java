/*
 * Contract the week results screen fulfils so its presenter can switch between empty and loading
 * states and show totals, tiebreaker answers and the list of games.
 */
package com.evletor.apps.picks.ui.result.week;

import androidx.annotation.NonNull;

import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.HashMap;
import java.util.List;

public interface IWeekResultsView extends MvpView {

    void displayEmptyLayout(boolean isEmpty);

    void displayUserPointsAndCorrectPicks(int userPoints, int correctPicks);

    /**
     * Both maps are looked up by a game's object ID. A finished game absent from wonPickGamesMap
     * is drawn as one the user did not pick.
     */
    void displayResultsForWeek(List<Game> mUserGames,
                               @NonNull HashMap<String, Boolean> wonPickGamesMap,
                               @NonNull HashMap<String, Pick> selectedPickGameObjIDMap);

    void displayTiebreakerCorrectAnswer(String tiebreaker);

    void setYourTiebreakerAnswer(String tiebreaker);

    void setLoadingDialogVisible(boolean visible);
}
