/*
 * Drives the all-players season leaderboard. It fetches the standings list, the user's own
 * standing and the user's rank, and pushes each one to the view as it arrives. Results are kept in
 * fields even when no view is attached, so start can show cached values and query only what is
 * missing. The rank is found by paging through all standings in blocks of 1000 and collecting
 * object ids until the user's id appears. Because the user's standing and those pages arrive
 * independently, the match is checked in both callbacks. refreshData resets the paging state and
 * reruns all three queries.
 */
package com.evletor.apps.picks.ui.leaderboard.season;

import com.evletor.apps.picks.data.api.ILeaderboardApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BasePresenter;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * All players season leaderboard (see {@link LeaderboardSeasonFragment}).
 */
public class LeaderboardSeasonPresenter
        extends BasePresenter<ILeaderboardSeasonView>
        implements ILeaderboardSeasonPresenter {

    private final ILeaderboardApi leaderboardApi;

    /**
     * Passed as the season argument to every leaderboard query in this class.
     */
    private int season = -1;

    private List<Standings> seasonStandings;

    private Standings currentUserStanding;

    /**
     * Zero-based page index for the rank search; the skip sent to the API is this value times
     * 1000.
     */
    private int pageForPlayerRank;

    /**
     * One-based rank of the user in the full standings; 0 means not yet found, which makes start
     * rerun the search and makes the anchor tap show a toast.
     */
    private int userPosition;

    /**
     * Object ids of every standing fetched so far by the rank search, in the order returned, so an
     * id's index plus one is its rank.
     */
    private List<String> standingObjIDsForPlayerRank = new ArrayList<>();

    LeaderboardSeasonPresenter(final ILeaderboardApi leaderboardApi) {
        this.leaderboardApi = leaderboardApi;
    }

    /**
     * Called when the view is first created.
     */
    @Override
    public void start() {
        tryUpdateUi();
    }

    /**
     * Refresh all of the team standings and user standings.
     */
    @Override
    public void refreshData() {
        if (!isViewAttached()) return;

        // Empty out list and adapter
        Objects.requireNonNull(getView()).displayWeekStandings(new ArrayList<>());
        standingObjIDsForPlayerRank.clear();
        // Resetting the page restarts the rank search at skip 0. Clearing the id list just above
        // matters too: otherwise the new pages would be appended after the old ones and shift the
        // computed rank.
        pageForPlayerRank = 0;
        querySeasonStandings();
        queryMyStanding();
        queryAllStandingsForMyRank();
    }

    /**
     * Query the next page of Standings.
     *
     * @param skip The number of items already queried and currently displayed in the RecyclerView adapter.
     */
    @Override
    public void queryMoreStandings(final int skip) {
        // skip is the count already in the adapter; for example, with 50 rows shown the request
        // starts at item 50.
        leaderboardApi.queryMoreWeekStandings(
                season,
                skip,
                new BaseFindCallback<Standings>() {

                    @Override
                    public void onCallComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Runs once the request finishes, so the view can stop its paging
                        // indicator whether or not rows came back.
                        Objects.requireNonNull(getView()).disabledLoadingNexPage();
                    }

                    @Override
                    public void onSuccessfulResponse(final List<Standings> standings) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty page tells the view there are no more standings to load.
                        if (standings.size() > 0) {
                            Objects.requireNonNull(getView()).addStandingsToAdapter(standings);
                        } else {
                            Objects.requireNonNull(getView()).emptyStandings();
                        }
                    }

                    @Override
                    public void onErrorEncountered(final ParseException exception) {
                        Timber.e(exception);
                    }
                });
    }

    /**
     * User tapped the current player anchor. Tell the fragment to scroll the recyclerview
     * to the current player's position.
     */
    @Override
    public void currentPlayerAnchorTapped() {
        // The rank is one-based, so any value above 0 is a found position; 0 means the rank search
        // has not matched yet.
        if (userPosition > 0) {
            Objects.requireNonNull(getView()).moveRecyclerViewToUserPosition(userPosition);
        } else {
            Objects.requireNonNull(getView()).displayToastMessage("We are getting your position...");
        }
    }

    /**
     * Load data if there is any missing.
     */
    private void tryUpdateUi() {
        // Each of the three pieces is requested only when its cached value is absent; otherwise
        // the stored value is displayed directly.
        if (seasonStandings == null || seasonStandings.isEmpty()) {
            querySeasonStandings();
        } else {
            tryDisplaySeasonStandings();
        }

        if (currentUserStanding == null) {
            queryMyStanding();
        } else {
            tryDisplayCurrentUserStandings();
        }

        // userPosition stays 0 until the rank search matches, so 0 triggers a fresh search.
        if (userPosition == 0) {
            queryAllStandingsForMyRank();
        } else {
            tryDisplayPlayerRank();
        }
    }

    /**
     * Query current the team standings the user is in for the entire season.
     */
    private void querySeasonStandings() {

        leaderboardApi.queryWeekStandings(season, new BaseFindCallback<Standings>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) {
                    return;
                }
                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(final List<Standings> standings) {
                // Stored before the attachment check in tryDisplaySeasonStandings, so a result
                // that arrives while the view is detached is still shown on the next start.
                seasonStandings = standings;
                tryDisplaySeasonStandings();
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                Timber.e(exception);
            }
        });
    }

    /**
     * Display the team standings for the season.
     */
    private void tryDisplaySeasonStandings() {
        if (!isViewAttached()) {
            return;
        }
        Objects.requireNonNull(getView()).displayWeekStandings(seasonStandings);
    }

    /**
     * Query for the current user's team standing.
     */
    private void queryMyStanding() {
        leaderboardApi.loadMyStanding(season, User.getUser(), new BaseGetCallback<Standings>() {
            @Override
            public void onSuccessfulResponse(final Standings standings) {
                currentUserStanding = standings;
                tryDisplayCurrentUserStandings();
                // The rank pages may have finished before this standing arrived, so the match is
                // retried here; without this call, that order would leave the rank unset.
                validateIfUserExistsInStandingsList();
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                super.onErrorEncountered(exception);
            }
        });
    }

    /**
     * Display the current user's team standing.
     */
    private void tryDisplayCurrentUserStandings() {
        if (!isViewAttached()) {
            return;
        }
        Objects.requireNonNull(getView()).displayCurrentUserStandings(currentUserStanding);
    }

    /**
     * Query ALL standings, checking as many pages as necessary to determine the user's
     * season rank. This can contain thousands of entries, so we recurse through the pages
     * until we either find the user, or encounter a page with no match entries.
     */
    private void queryAllStandingsForMyRank() {
        // Pages hold 1000 entries each; for example, page 2 gives skip 2000.
        int skip = pageForPlayerRank * 1000;

        Timber.d("Skip: %s, currentPage: %s, currentUserStanding: %s", skip, pageForPlayerRank, currentUserStanding);

        leaderboardApi.queryAllStandingsForMyRank(season, 1000, skip, new BaseFindCallback<Standings>() {

            @Override
            public void onSuccessfulResponse(final List<Standings> standings) {
                Timber.d("standingObjIDsForPlayerRank.size: %s, standings.size: %s", standingObjIDsForPlayerRank.size(), standings.size());

                // Each non-empty page adds its ids and then either stops because the user was
                // found or requests the next page; an empty page ends the search.
                if (!standings.isEmpty()) {
                    for (Standings standing : standings) {
                        standingObjIDsForPlayerRank.add(standing.getObjectId());
                    }
                    if (validateIfUserExistsInStandingsList()) {
                        return;
                    }
                    pageForPlayerRank++;
                    queryAllStandingsForMyRank();
                } else {
                    // Final check after the last page; if the user's standing has not loaded yet,
                    // the match is left to queryMyStanding's callback.
                    validateIfUserExistsInStandingsList();
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                Timber.e(exception);
            }
        });
    }

    private boolean validateIfUserExistsInStandingsList() {
        // Example: the user's id at index 1499 of the collected list, the 500th entry of the
        // second page, gives rank 1500.
        if (currentUserStanding != null && standingObjIDsForPlayerRank.indexOf(currentUserStanding.getObjectId()) >= 0) {
            userPosition = standingObjIDsForPlayerRank.indexOf(currentUserStanding.getObjectId()) + 1;
            tryDisplayPlayerRank();
            return true;
        }
        return false;
    }

    /**
     * Both callers check or set userPosition first, so the rank pushed here is never the unset 0.
     */
    private void tryDisplayPlayerRank() {
        if (!isViewAttached()) {
            return;
        }
        Objects.requireNonNull(getView()).setPlayerRank(userPosition);
    }
}
