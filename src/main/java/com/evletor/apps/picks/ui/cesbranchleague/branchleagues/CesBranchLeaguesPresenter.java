/*
 * Loads the leagues tied to the user's home branch and joins the user to one of them or to all of
 * them. Leagues are loaded on every resume when a home branch is set, and whenever a
 * HomeBranchSelectedEvent arrives while the presenter is registered between start and stop. The
 * response map gives the branch details and up to three leagues, which are cached. Before the view
 * gets them, each league is paired with whether the user's league list already holds it. A join
 * calls the API and, on success, refetches the user and rebuilds the rows from the cache. Each
 * request shows the loading dialog until it completes.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.IBranchLeaguesApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent;
import com.evletor.apps.picks.models.CESBranch;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CesBranchLeaguesPresenter extends BasePresenter<ICesBranchLeaguesView> implements ICesBranchLeaguesPresenter {
    private final IEventBus eventBus;
    private final IBranchLeaguesApi branchLeaguesApi;
    private final User user;

    /**
     * The last loaded leagues, in branch, state, district order. The field is null until the first
     * load succeeds, and until then join-all does nothing.
     */
    private List<League> branchLeagues;

    public CesBranchLeaguesPresenter(final IEventBus eventBus,
                                     final IBranchLeaguesApi branchLeaguesApi,
                                     final User user) {
        this.eventBus = eventBus;
        this.branchLeaguesApi = branchLeaguesApi;
        this.user = user;
    }

    @Override
    public void start() {
        eventBus.register(this);
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Override
    public void resume() {
        // A null or empty home branch id skips loading.
        if (user.getHomeBranchId() != null && !user.getHomeBranchId().isEmpty()) {
            tryObtainCesBranchLeagues(user.getHomeBranchId());
        }

    }

    /**
     * Because the subscription is sticky, an event posted before register is still delivered when
     * register runs. It is handled on the main thread because the handler touches the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeBranchSelectedEvent homeBranchSelectedEvent) {
        if (homeBranchSelectedEvent.getCesBranch() != null) {
            tryObtainCesBranchLeagues(homeBranchSelectedEvent.getCesBranch().getBranchID());
        }
    }

    @Override
    public void tryJoinCesLeague(final League league) {
        // With no view attached there is no dialog to show, so the join is dropped.
        if (getView() == null) return;
        getView().setLoadingDialogVisible(true);

        launchCesLeaguesApiCall(Arrays.asList(league.getObjectId()));
    }

    @Override
    public void tryJoinCesLeagues() {
        if (getView() == null) return;
        getView().setLoadingDialogVisible(true);
        user.fetchInBackground();

        // Nothing is loaded yet, so the dialog that was just shown is closed and the method stops.
        if (branchLeagues == null) {
            getView().setLoadingDialogVisible(false);
            return;
        }

        launchCesLeaguesApiCall(obtainRemainLeagues());
    }

    private void launchCesLeaguesApiCall(final List<String> leagueIds) {
        // The dialog is hidden in onCallComplete. A successful join refetches the user so that the
        // joined markers update.
        branchLeaguesApi.tryJoinCesLeagues(new BaseFunctionCallback<Object>() {
            @Override
            public void onCallComplete() {
                if (getView() == null) return;
                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse() {
                refreshUSerAndUpdateUI();
            }
        },  leagueIds);
    }

    private void tryObtainCesBranchLeagues(final String homeBranchId) {
        if (getView() == null) return;
        getView().setLoadingDialogVisible(true);

        branchLeaguesApi.loadBranchLeagues(new BaseFunctionCallback<HashMap<String, Object>>() {
            @Override
            public void onCallComplete() {
                if (getView() == null) return;
                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(final HashMap<String, Object> response) {
                if (getView() == null) return;

                // The order of the adds sets the row order: branch, state, district. A missing key
                // only shortens the list; for example, a response with only branchLeague and
                // districtLeague gives two rows.
                final List<League> leagues = new ArrayList<>();

                // Branch
                if (response.containsKey("branch")) {
                    // The branch entry is itself a map, which is turned into a CESBranch.
                    final CESBranch cesBranch = new CESBranch(((HashMap<String, Object>)response.get("branch")));
                    getView().updateBranchDetails(cesBranch);
                }

                // Branch league
                if (response.containsKey("branchLeague")) {
                    leagues.add(((League)(response.get("branchLeague"))));
                }

                // State league
                if (response.containsKey("stateLeague")) {
                    leagues.add(((League)(response.get("stateLeague"))));
                }

                // District league
                if (response.containsKey("districtLeague")) {
                    leagues.add(((League)(response.get("districtLeague"))));
                }

                // Cached so that join-all and the rebuild after a join can use it.
                branchLeagues = leagues;
                getView().updateBranchLeagues(validateUserLeagues(leagues));
            }
        }, homeBranchId);
    }

    private void refreshUSerAndUpdateUI() {
        // Rows are rebuilt when the refetch completes, so the joined flags come from the refreshed
        // league list.
        user.fetchInBackground(new BaseGetCallback() {
            @Override
            public void onCallComplete() {
                if (getView() == null) return;
                getView().updateBranchLeagues(validateUserLeagues(branchLeagues));
            }
        });
    }

    /**
     * For each league, the user's leagues are scanned for a matching objectId. For example,
     * leagues [A, B] with user leagues [B] give the rows (false, A) and (true, B).
     */
    private List<LocalLeagueObject> validateUserLeagues(final List<League> leagues) {
        final List<League> userLeagues = user.getLeagues();
        final List<LocalLeagueObject> validatedLeagues = new ArrayList<>();

        for (final League league : leagues) {
            boolean userHasLeague = false;
            for (final League userLeague : userLeagues) {
                if (userLeague.getObjectId().equals(league.getObjectId())) {
                    userHasLeague = true;
                }
            }

            validatedLeagues.add(new LocalLeagueObject(userHasLeague, league));
        }

        return validatedLeagues;
    }

    /**
     * Returns the ids of cached leagues the user has not joined: each id is added, then removed
     * when a user league matches. For example, cached [A, B, C] with user leagues [B] gives [A,
     * C].
     */
    private List<String> obtainRemainLeagues() {
        final List<League> userLeagues = user.getLeagues();
        final List<String> leaguesToJoin = new ArrayList<>();

        for (final League league : branchLeagues) {
            leaguesToJoin.add(league.getObjectId());

            for (final League userLeague : userLeagues) {
                if (userLeague.getObjectId().equals(league.getObjectId())) {
                    leaguesToJoin.remove(league.getObjectId());
                }
            }
        }

        return leaguesToJoin;
    }
}
