/*
 * Loads and shows one league's standings for a single tab, either weekly or season. Sticky bus
 * events supply the selected league and the week. loadThisWeekData asks the server for the
 * leaderboard week. queryLeagueStandings then fetches standings, caches them in leagueStandings,
 * posts the member count and passes them to the view. tryUpdateUi chooses between fetching and
 * redrawing the cache. Each view call is guarded by isViewAttached, so callbacks that arrive after
 * the view detaches draw nothing. Member deletion goes through an owner check, a confirmation
 * dialog in the view, the delete call and a standings reload.
 */
package com.evletor.apps.picks.ui.leagues.league;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.ILeaguesApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.events.NumberOfMembersEvent;
import com.evletor.apps.picks.data.events.SelectedLeagueEvent;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BasePresenter;
import com.evletor.apps.picks.utils.Constant;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LeaguePresenter extends BasePresenter<ILeagueView> implements ILeaguePresenter {

    private final IEventBus eventBus;
    private final ILeaguesApi leaguesApi;
    private final int leagueTabIndex;
    private final User currentUser;

    /**
     * currentLeague comes from SelectedLeagueEvent. currentWeek comes from WeekDataEvent or the
     * server, and 0 means no week is known yet. leagueStandings stays null until the first
     * successful query.
     */
    private League currentLeague;
    private int currentWeek;
    private List<Standings> leagueStandings;

    LeaguePresenter(final IEventBus eventBus, final ILeaguesApi leaguesApi, final int leagueTabIndex, final User currentUser) {
        this.eventBus = eventBus;
        this.leaguesApi = leaguesApi;
        this.leagueTabIndex = leagueTabIndex;
        this.currentUser = currentUser;
    }

    @Override
    public void start() {
        // Registering before tryUpdateUi lets sticky league and week events fill currentLeague and
        // currentWeek first. If no league is set yet, tryUpdateUi returns without loading.
        eventBus.register(this);
        tryUpdateUi();
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Override
    public void refreshData() {
        // Blanks the list before reloading and ignores the cache. The weekly tab fetches the week
        // number again before querying, while the season tab queries at once with -1.
        tryDisplayEmptyRecyclerView();

        if (leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX) {
            loadThisWeekData();
        } else {
            queryLeagueStandings(-1);
        }
    }

    @Override
    public void deleteLeagueMember(final User leagueMember) {
        // Any other case does nothing and shows the user no message.
        if (currentLeague != null && currentUser != null) {
            final String ownerID = currentLeague.getLeagueOwner().getObjectId();
            final String currentUserId = currentUser.getObjectId();
            final String userID = leagueMember.getObjectId();
            // only the league owner may remove members, and never themselves
            if (ownerID.equals(currentUserId) && !currentUserId.equals(userID)) {
                Timber.d("user can delete, showing confirm dialog");
                getView().showDeleteUserDialog(leagueMember.getmName(), currentLeague.getLeagueName(), userID);
            }
        }
    }

    @Override
    public void deleteLeagueMemberConfirmed(final String decommissionUserID) {
        // Does nothing without a view or league. The loader shown here is hidden again in
        // onCallComplete.
        if (!isViewAttached() || currentLeague == null) return;
        getView().setLoadingDialogVisible(true);
        leaguesApi.deleteUserFromLeague(currentLeague.getObjectId(), decommissionUserID, new BaseFunctionCallback<Object>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) return;
                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse() {
                if (!isViewAttached()) return;
                getView().displaySneakBarMessage(String.format("User has been deleted from %s", currentLeague.getLeagueName()));
                // Reloads the same tab without fetching the week again: the known currentWeek on
                // the weekly tab and -1 on the season tab.
                queryLeagueStandings(leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX ? currentWeek : -1);
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                if (!isViewAttached()) return;
                getView().displaySneakBarMessage("Something went wrong, please try again!");
                Timber.e(exception);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final WeekDataEvent event) {
        // Only records the week and does not reload the list.
        currentWeek = event.getResultsWeekNumber();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SelectedLeagueEvent event) {
        Timber.d("SelectedLeagueEvent: %s", event.toString());

        tryDisplayEmptyRecyclerView();

        // During this comparison currentLeague still holds the previous league, because it is
        // assigned only afterwards. A different league restarts from the week number. The same
        // league, or the first event while currentLeague is null, goes to tryUpdateUi, which
        // returns early when currentLeague is null.
        if (currentLeague != null && !currentLeague.getObjectId().equals(event.getLeague().getObjectId())) {
            loadThisWeekData();
        }
        else {
            tryUpdateUi();
        }
        currentLeague = event.getLeague();
    }

    private void tryUpdateUi() {
        if (!isViewAttached() || currentLeague == null) return;

        if (leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX) {
            // With currentWeek 0 the week number is fetched first. With a known week, such as 7,
            // an empty cache queries week 7 and a filled cache is redrawn without a request.
            if (currentWeek == 0) {
                loadThisWeekData();
            }
            else {
                if (leagueStandings == null) {
                    queryLeagueStandings(currentWeek);
                } else {
                    tryDisplayStandings();
                }
            }
        } else {
            // The season tab ignores the week and passes -1.
            if (leagueStandings == null) {
                queryLeagueStandings(-1);
            } else {
                tryDisplayStandings();
            }
        }
    }

    private void tryDisplayEmptyRecyclerView() {
        if (!isViewAttached()) return;

        if (leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX) {
            // Passes a fresh empty list rather than leagueStandings, so the cache is untouched
            // while the list shows blank.
            getView().displayWeeklyRecyclerView(new ArrayList<>());
        } else {
            getView().displaySeasonRecyclerView(new ArrayList<>());
        }
    }

    private void loadThisWeekData() {
        if (!isViewAttached()) return;

        getView().setLoadingDialogVisible(true);
        leaguesApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(final Map<String, Object> result) {
                if (!isViewAttached()) return;

                // Only a non-negative Integer week number continues the load. A missing key, any
                // other type or a negative number hides the loader and stops.
                if (result.get("leaderboardWeekNumber") instanceof Integer) {
                    currentWeek = ((Integer) result.get("leaderboardWeekNumber"));
                    if (currentWeek >= 0) {
                        queryLeagueStandings(leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX ? currentWeek : -1);
                    } else {
                        getView().setLoadingDialogVisible(false);
                    }
                } else {
                    getView().setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                if (!isViewAttached()) return;

                getView().setLoadingDialogVisible(false);
                Timber.e(exception);
            }
        });
    }

    private void queryLeagueStandings(final int weekNumber) {
        if (!isViewAttached()) return;

        getView().setLoadingDialogVisible(true);
        // currentLeague is read when the request is made, so the query uses whichever league is
        // set at that moment.
        leaguesApi.queryLeagueStandings(weekNumber, currentLeague, new BaseFindCallback<Standings>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) return;
                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(final List<Standings> standings) {
                // Caches the result and posts its count, for example NumberOfMembersEvent(12) for
                // 12 rows. This runs even when the view is detached, because only the drawing is
                // guarded.
                leagueStandings = standings;
                eventBus.postNumberOfMembersEvent(new NumberOfMembersEvent(standings.size()));
                tryDisplayStandings();
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                // Errors are only logged, and leagueStandings keeps its previous value.
                Timber.e(exception);
            }
        });
    }

    private void tryDisplayStandings() {
        if (!isViewAttached()) return;

        if (leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX) {
            getView().displayWeeklyRecyclerView(leagueStandings);
        } else {
            getView().displaySeasonRecyclerView(leagueStandings);
        }
    }
}
