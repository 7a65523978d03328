/*
 * Loads a user's profile and shows their pick results for one results week. start registers on the
 * event bus and, if the view is attached, shows the profile. If resultsWeek is still 0 it first
 * asks the API for the current week; otherwise it starts three queries for that week: the week's
 * games, the user's tiebreaker, and the correct tiebreaker answer. The games query leads into the
 * picks query, which matches picks to games by object id, marks each pick won or lost, and passes
 * games, outcomes and picks to the view. Every callback returns early once the view has detached.
 */
package com.evletor.apps.picks.ui.userprofile;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.IUserProfileApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.UserProfile;
import com.evletor.apps.picks.utils.GamesUtilKt;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Holds state shared by the asynchronous callbacks; each query in the chain reads fields written
 * by the step before it.
 */
public class UserProfilePresenter extends MvpBasePresenter<IUserProfileView> implements IUserProfilePresenter {

    /**
     * Maps a game object id to the user's Pick, only for picks whose game is in weekGames; it is
     * only ever added to, so a later load keeps entries from an earlier one.
     */
    private final HashMap<String, Pick> selectedPickGameObjIDMap = new HashMap<>();

    private final IUserProfileApi userProfileApi;
    private final IEventBus eventBus;

    private UserProfile userProfile;
    /**
     * Games for resultsWeek with TBA games filtered out; set by queryGamesResultsFromParse and
     * read by queryStandingsForWeek, so the picks query must run after it.
     */
    private List<Game> weekGames;
    /**
     * Week whose results are shown; 0 means not yet known and makes tryUpdateUi call
     * loadThisWeekData. It is set by the sticky event or by the week-data response.
     */
    private int resultsWeek;
    /**
     * Maps a game object id to whether the user's pick won; rebuilt on each non-empty picks
     * response, and still null if no such response has arrived yet.
     */
    private HashMap<String, Boolean> wonPickGamesMap;

    UserProfilePresenter(IEventBus eventBus,
                         IUserProfileApi userProfileApi,
                         UserProfile userProfile) {
        this.userProfileApi = userProfileApi;
        this.eventBus = eventBus;
        this.userProfile = userProfile;
    }

    @Override
    public void start() {
        // Registering first lets a sticky WeekDataEvent set resultsWeek before tryUpdateUi
        // reads it.
        eventBus.register(this);
        tryUpdateUi();
    }

    /**
     * After unregistering, later WeekDataEvents are ignored, but API callbacks already in flight
     * still run and stop at their view-attached checks.
     */
    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted event is delivered during register; it
     * runs on the main thread and only records the week without starting a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WeekDataEvent event) {
        Timber.d("onWeekDataEvent: %s", event.toString());
        resultsWeek = event.getResultsWeekNumber();
    }

    /**
     * Branches on resultsWeek: with a sticky event for week 5 it queries games, tiebreaker and
     * answer for week 5, while with 0 it fetches the week number before doing so.
     */
    private void tryUpdateUi() {
        if (!isViewAttached()) return;

        if (userProfile != null){
            Objects.requireNonNull(getView()).displayUserProfileInfo(userProfile);
        }

        if (resultsWeek == 0){
            loadThisWeekData();
        } else {
            queryGamesResultsFromParse();
            queryUserTiebreaker();
            queryTiebreakerCorrectAnswer();
        }
    }

    /**
     * Reads resultsWeekNumber from the returned map; a positive value is stored and starts the
     * same three queries, while zero or a negative value only hides the loading dialog.
     */
    private void loadThisWeekData() {
        if (!isViewAttached()) return;

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        userProfileApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(Map<String, Object> result) {
                if (!isViewAttached()) return;

                int weekNum = (int) result.get("resultsWeekNumber");

                if (weekNum > 0) {
                    resultsWeek = weekNum;
                    queryGamesResultsFromParse();
                    queryUserTiebreaker();
                    queryTiebreakerCorrectAnswer();
                } else {
                    Timber.e("ERROR weekNumber seems to be invalid. WeekNum = %d ", weekNum);
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }

            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) return;

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Timber.e("ERROR! GetCurrentWeekData call failed.");
            }
        });
    }

    /**
     * Loads the week's games and shows the loading dialog; queryStandingsForWeek shows it again
     * and clears it when the picks call completes.
     */
    private void queryGamesResultsFromParse() {
        if (!isViewAttached()) return;

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        userProfileApi.loadWeekGames(resultsWeek, new BaseFindCallback<Game>() {
            @Override
            public void onSuccessfulResponse(List<Game> games) {
                if (!isViewAttached()) return;

                // The size check runs on the unfiltered list, so weekGames can still be empty
                // after TBA games are removed.
                if (games.size() > 0) {
                    weekGames = GamesUtilKt.filterTBAGames(games);
                    queryStandingsForWeek();
                } else {
                    Objects.requireNonNull(getView()).displayEmptyLayout(true);
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) return;

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Objects.requireNonNull(getView()).displayEmptyLayout(true);
                Timber.e(exception);
            }
        });
    }

    /**
     * Runs alongside the games chain and leaves the loading dialog alone; the answer is shown only
     * when the map holds tiebreakerAnswer, cast to int and turned into text.
     */
    private void queryTiebreakerCorrectAnswer() {
        userProfileApi.getTiebreakerCorrectAnswer(resultsWeek, new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(Map<String, Object> result) {
                if (!isViewAttached()) return;

                if (result.get("tiebreakerAnswer") != null) {
                    Objects.requireNonNull(getView()).displayTiebreakerCorrectAnswer(String.valueOf((int) result.get("tiebreakerAnswer")));
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) return;

                Timber.e(exception);
            }
        });
    }

    /**
     * Fetches the user's Standings for the week; a tiebreaker of 0 or less is taken as not
     * entered, so nothing is shown.
     */
    private void queryUserTiebreaker() {
        userProfileApi.getStandingsForWeek(resultsWeek, userProfile.getUser(), new BaseGetCallback<Standings>() {
            @Override
            public void onSuccessfulResponse(Standings standings) {
                if (!isViewAttached()) return;

                if (standings.getTieBreaker() > 0) {
                    Objects.requireNonNull(getView()).setYourTiebreakerAnswer(String.valueOf(standings.getTieBreaker()));
                }
            }
        });
    }

    /**
     * This overload returns the user's picks for the week as a List of Pick; onCallComplete hides
     * the empty layout and the loading dialog.
     */
    private void queryStandingsForWeek() {
        if (!isViewAttached()) return;

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        userProfileApi.getStandingsForWeek(resultsWeek, userProfile.getUserObjectId(), new BaseFunctionCallback<List<Pick>>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) return;

                Objects.requireNonNull(getView()).displayEmptyLayout(false);
                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(List<Pick> previousPicks) {
                if (!isViewAttached()) return;

                if (previousPicks.size() > 0) {
                    Timber.d("previouspicks.size = %d", previousPicks.size());

                    wonPickGamesMap = new HashMap<>();
                    // Indexing games by object id makes each pick lookup a map hit and skips picks
                    // whose game is not in weekGames.
                    HashMap<String, Game> weekGamesMap = new HashMap<>();

                    for (Game currentWeekGame : weekGames) {
                        weekGamesMap.put(currentWeekGame.getObjectId(), currentWeekGame);
                    }

                    for (Pick selectedPick : previousPicks) {

                        if (weekGamesMap.containsKey(selectedPick.getGame().getObjectId())) {
                            Timber.d("Found Pick Game in objectIdGamesMap");
                            Game selectedPickGame = selectedPick.getGame();
                            Team pickedTeam = selectedPick.getPickedTeam();
                            Team winningTeam;

                            // A tie counts as a win for the picked team
                            if (selectedPickGame.getHomeScore() > selectedPickGame.getAwayScore()) {
                                winningTeam = (Team) selectedPickGame.getHomeTeam();
                            } else if (selectedPickGame.getHomeScore() == selectedPickGame.getAwayScore()) {
                                winningTeam = pickedTeam;
                            } else {
                                winningTeam = (Team) selectedPickGame.getAwayTeam();
                            }
                            Timber.d("winning team = %s, pickedTeam = %s", winningTeam.getTeamName(), pickedTeam.getTeamName());

                            // Teams are compared by object id. For example, with home 24 and away
                            // 17 the winner is the home team, and the game maps to true only if
                            // the picked team has the home team's id.
                            if (winningTeam.getObjectId().equals(pickedTeam.getObjectId())) {
                                Timber.d("User won the pick for current game");
                                wonPickGamesMap.put(selectedPickGame.getObjectId(), true);
                            } else {
                                wonPickGamesMap.put(selectedPickGame.getObjectId(), false);
                                Timber.d("User lost the current game");
                            }
                            selectedPickGameObjIDMap.put(selectedPickGame.getObjectId(), selectedPick);
                        }
                    }
                    Timber.d("selectedPickGameObjIDMap.size = %d", selectedPickGameObjIDMap.size());
                } else {
                    Timber.e("PreviousPicks list is empty");
                }

                // Sent even when no pick matched; wonPickGamesMap is then null or left over from
                // an earlier response.
                Objects.requireNonNull(getView()).displayResultsForWeek(weekGames, wonPickGamesMap, selectedPickGameObjIDMap);
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) return;

                // On failure the games are still shown, with an empty outcome map so no pick is
                // marked won or lost.
                Objects.requireNonNull(getView()).displayResultsForWeek(weekGames, new HashMap<>(), selectedPickGameObjIDMap);
                Timber.e(exception);
            }
        });
    }
}
