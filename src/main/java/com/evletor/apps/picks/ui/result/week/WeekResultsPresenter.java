/*
 * Loads and caches one week's results for a view: the week's games, the user's picks scored
 * against final scores, the correct tiebreaker answer and the user's own tiebreaker guess. start
 * reuses cached values and queries only the parts still missing. refreshData empties the list and
 * re-runs all three queries. Games must load before picks, because picks are scored only against
 * the filtered game list. Every callback returns early once the view is detached, and results stay
 * in fields so a later start can redisplay them without a request.
 */
package com.evletor.apps.picks.ui.result.week;

import com.evletor.apps.picks.data.api.IResultsApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.ui.BasePresenter;
import com.evletor.apps.picks.utils.GamesUtilKt;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class WeekResultsPresenter extends BasePresenter<IWeekResultsView> implements IWeekResultsPresenter {

    private final IResultsApi resultsApi;
    private final int weekNumber;
    /**
     * Maps a game's objectId to the user's Pick for that game. Entries are added or replaced by
     * game id and are never removed.
     */
    private final HashMap<String, Pick> selectedPickGameObjIDMap = new HashMap<>();
    private int userPoints = 0;
    private int correctPicks = 0;
    /**
     * Zero doubles as "not loaded", so tryUpdateUi queries again whenever this value is still 0.
     */
    private int tiebreakerCorrectAnswer;
    private int tiebreakerYourGuess;
    private List<Game> weekGames;
    /**
     * Stays null until a non-empty pick list has been scored. tryUpdateUi uses null to decide
     * whether to reload games and picks.
     */
    private HashMap<String, Boolean> wonPickGamesMap;

    WeekResultsPresenter(final IResultsApi resultsApi, final int weekNumber) {
        this.resultsApi = resultsApi;
        this.weekNumber = weekNumber;
    }

    @Override
    public void start() {
        tryUpdateUi();
    }

    /**
     * The three parts are checked independently, so one cached part can be shown while the others
     * are still being fetched.
     */
    private void tryUpdateUi() {
        if (wonPickGamesMap == null) {
            queryGamesResultsFromParse();
        } else {
            Objects.requireNonNull(getView())
                    .displayResultsForWeek(weekGames, wonPickGamesMap, selectedPickGameObjIDMap);
            Objects.requireNonNull(getView()).displayUserPointsAndCorrectPicks(userPoints, correctPicks);
        }

        if (tiebreakerCorrectAnswer == 0) {
            queryTiebreakerCorrectAnswer();
        } else {
            tryDisplayTiebreakerCorrectAnswer();
        }

        if (tiebreakerYourGuess == 0) {
            queryStandingsForWeek();
        } else {
            tryDisplayTiebreakerYourGuess();
        }
    }

    @Override
    public void refreshData() {
        if (!isViewAttached()) {
            return;
        }

        // Passing empty collections clears the displayed list before the new results arrive.
        Objects.requireNonNull(getView()).displayResultsForWeek(new ArrayList<>(), new HashMap<>(), new HashMap<>());
        queryGamesResultsFromParse();
        queryTiebreakerCorrectAnswer();
        queryStandingsForWeek();
    }

    private void queryGamesResultsFromParse() {
        if (!isViewAttached()) {
            return;
        }

        // The loading indicator is hidden on the empty or error path here, or by the picks query's
        // onCallComplete.
        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        resultsApi.loadWeekGames(weekNumber, new BaseFindCallback<Game>() {
            @Override
            public void onSuccessfulResponse(List<Game> games) {
                if (!isViewAttached()) {
                    return;
                }

                // The filtered list, not the raw one, is cached and scored, so picks on removed
                // games are ignored.
                if (games.size() > 0) {
                    List<Game> filteredGames = GamesUtilKt.filterTBAGames(games);
                    weekGames = filteredGames;
                    queryPicksForWeek(filteredGames);
                } else {
                    // With no games, picks are not queried and the empty layout is shown instead.
                    Objects.requireNonNull(getView()).displayEmptyLayout(true);
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Timber.e(exception);
            }
        });
    }

    private void queryPicksForWeek(final List<Game> games) {
        resultsApi.loadWeekPicks(weekNumber, new BaseFindCallback<Pick>() {
            @Override
            public void onCallComplete() {
                // Hides the indicator that the games query left visible on its non-empty path, and
                // hides the empty layout.
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).displayEmptyLayout(false);
                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(List<Pick> previousPicks) {
                if (!isViewAttached()) {
                    return;
                }

                if (previousPicks.size() > 0) {
                    Timber.d("previouspicks.size = %d", previousPicks.size());
                    wonPickGamesMap = new HashMap<>();
                    // Indexing by objectId lets each pick be matched to a game in the filtered
                    // list. Picks for any other game are skipped.
                    HashMap<String, Game> objectIdGamesMap = new HashMap<>();
                    for (Game game : games) {
                        objectIdGamesMap.put(game.getObjectId(), game);
                    }

                    // Totals restart at zero so a refresh recounts instead of adding to earlier
                    // totals.
                    userPoints = 0;
                    correctPicks = 0;
                    for (Pick pick : previousPicks) {
                        if (objectIdGamesMap.containsKey(pick.getGame().getObjectId())) {
                            Timber.d("Found Pick Game in objectIdGamesMap");
                            Game pickGame = pick.getGame();
                            Team pickedTeam = pick.getPickedTeam();
                            Team winningTeam;
                            // Scores come from the pick's own game object. A tie makes the picked
                            // team the winner, so a tied game counts as won. For example, 21–17
                            // makes the home team the winner, while 20–20 yields pickedTeam.
                            if (pickGame.getHomeScore() > pickGame.getAwayScore()) {
                                winningTeam = (Team) pickGame.getHomeTeam();
                            } else if (pickGame.getHomeScore() == pickGame.getAwayScore()) {
                                winningTeam = pickedTeam;
                            } else {
                                winningTeam = (Team) pickGame.getAwayTeam();
                            }
                            Timber.d("winning team = %s, pickedTeam = %s", winningTeam.getTeamName(), pickedTeam.getTeamName());

                            if (winningTeam.getObjectId().equals(pickedTeam.getObjectId())) {
                                Timber.d("User won the pick for current game");
                                wonPickGamesMap.put(pickGame.getObjectId(), true);
                                // Points equal the higher of the two scores. Picking the home side
                                // in a 24–10 win adds 24 points and one correct pick. A 0–0 game
                                // counts as won but adds 0 points and no correct pick.
                                int maxScore = Math.max(pickGame.getHomeScore(), pickGame.getAwayScore());
                                userPoints += maxScore;
                                if (maxScore > 0) {
                                    correctPicks++;
                                }
                            } else {
                                wonPickGamesMap.put(pickGame.getObjectId(), false);
                                Timber.d("User lost the current game");
                            }
                            // The pick is stored whether it won or lost, so the view can show the
                            // user's choice for every matched game.
                            selectedPickGameObjIDMap.put(pickGame.getObjectId(), pick);
                        }
                    }

                    Timber.d("selectedPickGameObjIDMap.size = %d", selectedPickGameObjIDMap.size());
                    Objects.requireNonNull(getView()).displayUserPointsAndCorrectPicks(userPoints, correctPicks);
                } else {
                    Timber.e("PreviousPicks list is empty");
                    // With no picks, the totals last computed are shown, or 0 and 0 if none were
                    // ever scored.
                    Objects.requireNonNull(getView()).displayUserPointsAndCorrectPicks(userPoints, correctPicks);
                }
                // wonPickGamesMap can still be null here if no pick list has been scored yet.
                Objects.requireNonNull(getView()).displayResultsForWeek(games, wonPickGamesMap, selectedPickGameObjIDMap);
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                // On failure the games are still listed, with no game marked as won and totals of
                // zero.
                Objects.requireNonNull(getView()).displayResultsForWeek(games, new HashMap<>(), selectedPickGameObjIDMap);
                Objects.requireNonNull(getView()).displayUserPointsAndCorrectPicks(0, 0);
                Timber.e(exception);
            }
        });
    }

    private void queryTiebreakerCorrectAnswer() {
        resultsApi.getTiebreakerCorrectAnswer(weekNumber, new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(Map<String, Object> result) {
                if (!isViewAttached()) {
                    return;
                }

                if (result.get("tiebreakerAnswer") != null) {
                    // The value is cast through Integer, so the function result must hold an
                    // Integer under this key. An absent key leaves the answer at 0, so the next
                    // start queries it again.
                    tiebreakerCorrectAnswer = (int) result.get("tiebreakerAnswer");
                    tryDisplayTiebreakerCorrectAnswer();
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                Timber.e(exception);
            }
        });
    }

    private void tryDisplayTiebreakerCorrectAnswer() {
        if (!isViewAttached()) {
            return;
        }

        // The number is sent to the view as text.
        Objects.requireNonNull(getView()).displayTiebreakerCorrectAnswer(String.valueOf(tiebreakerCorrectAnswer));
    }

    private void queryStandingsForWeek() {
        resultsApi.getStandingsForWeek(weekNumber, new BaseGetCallback<Standings>() {
            @Override
            public void onSuccessfulResponse(Standings standings) {
                if (!isViewAttached()) {
                    return;
                }

                // Only a positive guess is stored. A zero or missing guess leaves
                // tiebreakerYourGuess at 0, so the next start queries again.
                if (standings.getTieBreaker() > 0) {
                    tiebreakerYourGuess = standings.getTieBreaker();
                    tryDisplayTiebreakerYourGuess();
                }
            }
        });
    }

    private void tryDisplayTiebreakerYourGuess() {
        if (!isViewAttached()) {
            return;
        }

        // The guess is sent to the view as text.
        Objects.requireNonNull(getView()).setYourTiebreakerAnswer(String.valueOf(tiebreakerYourGuess));
    }
}
