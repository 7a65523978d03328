/*
 * View contract that the presenter drives: it toggles a loading dialog, shows empty states, or
 * renders the games list with pick data.
 */
package com.evletor.apps.picks.ui.leagues.games;

import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ILeagueGamesView extends MvpView {

    void displayEmptyRecyclerView();

    void setLoadingDialogVisible(boolean isVisible);

    /**
     * Each map is keyed by game object ID, giving the pick result, the user's own pick, and all
     * league picks for that game.
     */
    void displayGamesRecyclerView(List<Game> weekGames,
                                  HashMap<String, Boolean> wonPickGamesMap,
                                  HashMap<String, Pick> selectedTeamGameMap,
                                  Map<String, List<Pick>> usersPerGame);

    void displayEmptyLayoutView(boolean shouldDisplay);
}
