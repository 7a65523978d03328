/*
 * Drives the team hub screen: news and players for the user's favourite teams, plus a list of all
 * teams with favourites marked. start requests data and then pushes the team list; loadData starts
 * a background refresh of the user and requests news and players, each keyed by the object IDs of
 * the user's favourite teams. Each callback checks that the view is still attached before touching
 * it. Changing a favourite updates the user, saves it in the background and reloads both sections
 * from the in-memory favourites.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import com.evletor.apps.picks.data.api.IHomeApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.TeamNews;
import com.evletor.apps.picks.models.TeamPlayer;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.helpers.TeamUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

class TeamHubPresenter extends MvpBasePresenter<ITeamHubView> implements ITeamHubPresenter {

    private final IHomeApi iHomeApi;
    private final User user;

    public TeamHubPresenter(final IHomeApi iHomeApi, final User user) {
        this.iHomeApi = iHomeApi;
        this.user = user;
    }

    @Override
    public void start() {
        // loadData returns early with no view, and tryObtainTeams checks again, so start does
        // nothing visible while detached.
        loadData();
        tryObtainTeams();
    }

    @Override
    public void resume() {
        if (getView() != null) {
            getView().scrollToTop();
        }
    }

    @Override
    public void loadData() {
        // This check matters because tryObtainNews calls requireNonNull on the view and would
        // throw when detached.
        if (getView() == null) {
            return;
        }

        // Nothing waits on this fetch, so the two requests below read the favourites already held
        // on the user.
        tryUpdateUserData();

        tryObtainNews();
        tryObtainPlayersInfo();
    }

    @Override
    public void onFavoriteTeamSelected(final Team team, boolean isSelected) {
        if (isSelected) {
            user.addFavoriteTeam(team);
        } else {
            user.removeFavoriteTeam(team);
        }

        // The save is not awaited; the reloads below use the in-memory favourites, so the change
        // shows right away.
        user.saveInBackground();

        // These run without the attached-view check that loadData makes, and tryObtainNews
        // requires an attached view.
        tryObtainNews();
        tryObtainPlayersInfo();

        if (getView() != null) {
            getView().scrollToTop();
        }
    }

    private void tryObtainNews() {
        // Only this request shows the loading dialog, yet both requests hide it on completion, so
        // whichever finishes first hides it.
        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        iHomeApi.loadTeamsNews(new BaseFunctionCallback<List<HashMap<String, Object>>>() {
            @Override
            public void onCallComplete() {
                if (getView() == null) {
                    return;
                }

                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(List<HashMap<String, Object>> result) {
                if (getView() == null) {
                    return;
                }

                // An empty result hides the section, but the empty list is still passed on so the
                // recycler view is cleared.
                getView().setTeamNewsSectionVisible(!result.isEmpty());
                List<TeamNews> newsList = new ArrayList<>();

                // Each map is converted with Jackson; null results and entries that throw are
                // skipped, so three maps with one failure give two news items.
                ObjectMapper mapper = new ObjectMapper();
                for (int i = 0; i < result.size(); i++) {
                    try {
                        TeamNews news = mapper
                                .convertValue(result.get(i), TeamNews.class);
                        if (news != null) {
                            newsList.add(news);
                        }
                    } catch (Exception exception) {
                        Timber.e(exception);
                    }
                }
                getView().updateTeamNewsRecyclerView(newsList);
            }
        }, getFavoriteTeamsIds());
    }

    private void tryObtainPlayersInfo() {
        // No dialog is shown here; its completion only hides the one shown by the news request.
        iHomeApi.loadTeamPlayers(new BaseFunctionCallback<List<HashMap<String, Object>>>() {
            @Override
            public void onCallComplete() {
                if (getView() == null) {
                    return;
                }

                getView().setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(List<HashMap<String, Object>> result) {
                if (getView() == null) {
                    return;
                }

                getView().setTeamPlayerSectionVisible(!result.isEmpty());
                List<TeamPlayer> players = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    // Each map goes straight to the TeamPlayer constructor with no try, so a
                    // failure there leaves the callback without updating the list.
                    players.add(new TeamPlayer(result.get(i)));
                }

                getView().updateTeamPlayersRecyclerView(players);
            }
        }, getFavoriteTeamsIds());
    }

    /**
     * IDs follow the order of user.getFavoriteTeams(), with no removal of duplicates; no
     * favourites gives an empty list.
     */
    private List<String> getFavoriteTeamsIds() {
        List<String> teamsIds = new ArrayList<>();
        for (Team team : user.getFavoriteTeams()) {
            teamsIds.add(team.getObjectId());
        }
        return teamsIds;
    }

    private void tryObtainTeams() {
        if (getView() == null) {
            return;
        }

        // The full team list goes with the user's favourites so the view can mark which teams are
        // selected.
        getView().updateAllTeamsRecyclerView(TeamUtils.getTeams(), user.getFavoriteTeams());
    }

    private void tryUpdateUserData() {
        user.fetchInBackground();
    }
}
