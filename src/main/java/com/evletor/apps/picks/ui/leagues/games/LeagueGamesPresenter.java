package com.evletor.apps.picks.ui.leagues.games;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.ILeaguesApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.events.SelectedLeagueEvent;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.ui.BasePresenter;
import com.evletor.apps.picks.utils.GamesUtilKt;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Loads a league's results in a chain: week number, then that week's games, then the user's own
 * picks, then all league picks, and only then renders. Every view-touching callback returns early
 * once the view has detached.
 */
public class LeagueGamesPresenter extends BasePresenter<ILeagueGamesView> implements ILeagueGamesPresenter {

    private final IEventBus eventBus;
    private final ILeaguesApi leaguesApi;
    private League currentLeague;
    private int resultsWeek;
    private List<Game> weekGames;
    private HashMap<String, Boolean> wonPickGamesMap;
    private HashMap<String, Game> objectIDGamesMap = new HashMap<>();
    private HashMap<String, Pick> selectedTeamGameMap;
    private Map<String, List<Pick>> usersPerGame;

    LeagueGamesPresenter(final IEventBus eventBus, final ILeaguesApi leaguesApi) {
        this.eventBus = eventBus;
        this.leaguesApi = leaguesApi;
    }

    @Override
    public void start() {
        // Register before tryUpdateUi: sticky week and league events posted earlier are replayed
        // on registration and can fill resultsWeek and currentLeague first.
        eventBus.register(this);
        tryUpdateUi();
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final WeekDataEvent event) {
        Timber.d("WeekDataEvent: %s", event.toString());

        // Only records the week; loading is driven by the league event, start or refresh.
        resultsWeek = event.getResultsWeekNumber();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SelectedLeagueEvent event) {
        Timber.d("SelectedLeagueEvent: %s", event.toString());

        tryDisplayEmptyRecyclerView();

        // if this is not the first time displaying the UI, load new/different games
        if (currentLeague != null && !currentLeague.getObjectId().equals(event.getLeague().getObjectId())) {
            loadPreviousWeekResults();
        } else {
            tryUpdateUi();
        }

        currentLeague = event.getLeague();
    }

    @Override
    public void refreshData() {
        tryDisplayEmptyRecyclerView();
        loadPreviousWeekResults();
    }

    private void tryUpdateUi() {
        // if we aren't ready to display/update ui then just stop trying to display for now
        if (!isViewAttached()) {
            return;
        }

        if (currentLeague == null) {
            Objects.requireNonNull(getView()).displayEmptyLayoutView(true);
            return;
        }

        // Zero means no week number has arrived yet. Once every cache is non-null, the cached data
        // is redisplayed without querying.
        if (resultsWeek == 0) {
            loadPreviousWeekResults();
        } else if (weekGames == null || selectedTeamGameMap == null || wonPickGamesMap == null || usersPerGame == null) {
            getGamesResultFromParse();
        } else {
            tryDisplayGamesForCurrentWeek();
        }
    }

    private void tryDisplayEmptyRecyclerView() {
        // if we aren't ready to display/update ui then just stop trying to display for now
        if (!isViewAttached()) {
            return;
        }

        Objects.requireNonNull(getView()).displayEmptyRecyclerView();
    }

    /**
     * Fetches the current week data first, because the games and picks queries both need
     * resultsWeek.
     */
    private void loadPreviousWeekResults() {

        // if we aren't ready to display/update ui then just stop trying to display for now
        if (!isViewAttached()) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        leaguesApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(final Map<String, Object> response) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                if (response.get("resultsWeekNumber") != null) {
                    // The cast unboxes an Integer; any other numeric type in the response throws
                    // ClassCastException. A negative week ends the chain with no games shown.
                    resultsWeek = (int) response.get("resultsWeekNumber");
                    if (resultsWeek >= 0) {
                        getGamesResultFromParse();
                    } else {
                        Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                    }
                } else {
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Timber.e(exception);
            }
        });
    }

    /**
     * Picks are loaded only after the games arrive, because matching picks to results needs
     * weekGames.
     */
    private void getGamesResultFromParse() {
        // if we aren't ready to display/update ui then just stop trying to display for now
        if (!isViewAttached()) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        leaguesApi.loadWeekGames(resultsWeek, new BaseFindCallback<Game>() {
            @Override
            public void onSuccessfulResponse(final List<Game> resultsGames) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                // An empty list shows the empty layout. A non-empty list goes on to picks, and the
                // dialog stays up until the last step.
                if (resultsGames.size() > 0) {

                    weekGames = GamesUtilKt.filterTBAGames(resultsGames);
                    queryPicksFromParse();
                    Objects.requireNonNull(getView()).displayEmptyLayoutView(false);
                } else {
                    Objects.requireNonNull(getView()).displayEmptyLayoutView(true);
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Objects.requireNonNull(getView()).displayEmptyLayoutView(true);
                Timber.e(exception);
            }
        });
    }

    private void queryPicksFromParse() {

        leaguesApi.loadWeekPicks(resultsWeek, new BaseFindCallback<Pick>() {
            @Override
            public void onSuccessfulResponse(final List<Pick> previousPicks) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                // Rebuilt on every load so results from an earlier week do not carry over.
                wonPickGamesMap = new HashMap<>();
                if (previousPicks != null && previousPicks.size() > 0) {
                    // Index the filtered games by objectId. Picks for games not in weekGames,
                    // including ones removed by filterTBAGames, are skipped.
                    objectIDGamesMap.clear();
                    for (Game game : weekGames) {
                        objectIDGamesMap.put(game.getObjectId(), game);
                    }

                    selectedTeamGameMap = new HashMap<>();
                    for (Pick pick : previousPicks) {
                        Game pickGame = pick.getGame();
                        String objectIDGame = pickGame.getObjectId();
                        if (objectIDGamesMap.get(objectIDGame) != null) {
                            Game game = objectIDGamesMap.get(objectIDGame);
                            Team pickedTeam = pick.getPickedTeam();
                            // a tie counts as a won pick
                            Team winnerTeam;
                            // Home 24–17 makes the home team the winner. At 17–17 the picked team
                            // is taken as winner, so the comparison below always passes.
                            if (game.getHomeScore() > game.getAwayScore()) {
                                winnerTeam = (Team) game.getHomeTeam();
                            } else if (game.getHomeScore() == game.getAwayScore()) {
                                winnerTeam = pickedTeam;
                            } else {
                                winnerTeam = (Team) game.getAwayTeam();
                            }

                            if (winnerTeam.getObjectId().equals(pickedTeam.getObjectId())) {
                                wonPickGamesMap.put(game.getObjectId(), true);
                            } else {
                                wonPickGamesMap.put(game.getObjectId(), false);
                            }
                            // Keyed by game, so a second pick for the same game replaces the
                            // first.
                            selectedTeamGameMap.put(game.getObjectId(), pick);
                        }
                    }
                    getPicksForAllUsersInTheLeague();
                } else {
                    selectedTeamGameMap = new HashMap<>();
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                    getPicksForAllUsersInTheLeague();
                }
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Timber.e(exception);
            }

        });
    }

    private void getPicksForAllUsersInTheLeague() {

        // if league is null, stop trying to display for now and wait for league to be broadcast
        if (currentLeague == null) {
            return;
        }

        leaguesApi.getPicksForAllUsersInTheLeague(currentLeague.getObjectId(), new BaseFunctionCallback<List<Pick>>() {
            @Override
            public void onCallComplete() {
                // if we aren't ready to display/update ui then just stop trying to display for now
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(final List<Pick> result) {
                // Groups picks by game objectId; e.g. picks A1, B1, A2 give {A:[A1,A2], B:[B1]}.
                // This handler does no view check itself; tryDisplayGamesForCurrentWeek does.
                usersPerGame = new HashMap<>();
                for (Pick pick : result) {
                    Game pickGame = pick.getGame();
                    if (usersPerGame.get(pickGame.getObjectId()) == null) {
                        List<Pick> picks = new ArrayList<>();
                        picks.add(pick);
                        usersPerGame.put(pickGame.getObjectId(), picks);
                    } else {
                        List<Pick> picks = usersPerGame.get(pickGame.getObjectId());
                        if (picks == null) return;
                        picks.add(pick);
                    }
                }

                tryDisplayGamesForCurrentWeek();
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                // Logs, then shows the games and the user's picks without league picks; usersPerGame
                // keeps its previous value.
                Timber.e(exception);
                if (!isViewAttached()) {
                    return;
                }
                Objects.requireNonNull(getView()).displayGamesRecyclerView(weekGames, wonPickGamesMap, selectedTeamGameMap, new HashMap<>());
            }
        });
    }

    private void tryDisplayGamesForCurrentWeek() {

        // if we aren't ready to display/update ui then just stop trying to display for now
        if (!isViewAttached()) {
            return;
        }

        Objects.requireNonNull(getView()).displayGamesRecyclerView(weekGames, wonPickGamesMap, selectedTeamGameMap, usersPerGame);
    }
}
