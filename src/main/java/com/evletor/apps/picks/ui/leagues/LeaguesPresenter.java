/*
 * Connects the leagues screen to the leagues API. View actions such as opening the league picker,
 * creating, renaming, deleting or leaving a league, and inviting friends are checked against view
 * attachment and the selected league, then forwarded to the API. The API callbacks hide the
 * loading dialog and report problems. Successful create, rename, delete and leave calls all end in
 * loadLeaguesForUser, which refetches the user's leagues, chooses the current league, posts a
 * SelectedLeagueEvent and shows the tab layout. start registers with the event bus and starts a
 * load; stop unregisters, so bus events arrive only between the two.
 */
package com.evletor.apps.picks.ui.leagues;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.ILeaguesApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.data.events.NumberOfMembersEvent;
import com.evletor.apps.picks.data.events.SelectedLeagueEvent;
import com.evletor.apps.picks.models.Invite;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BasePresenter;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LeaguesPresenter extends BasePresenter<ILeaguesView> implements ILeaguesPresenter {

    private final IEventBus eventBus;
    private final ILeaguesApi leaguesApi;

    /**
     * Null until the first successful load, and reset to null when the user has no leagues;
     * leagueSpinnerTapped relies on this before building the picker list.
     */
    private List<League> userLeagues;
    /**
     * The league the screen shows. Each reload replaces it, and most actions return early or show
     * the no-league dialog while it is null.
     */
    private League currentLeague;

    LeaguesPresenter(final IEventBus eventBus, final ILeaguesApi leaguesApi) {
        this.eventBus = eventBus;
        this.leaguesApi = leaguesApi;
    }

    @Override
    public void start() {
        eventBus.register(this);
        tryUpdateUi();
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Override
    public void leagueSpinnerTapped() {
        // The dialog opens at once with the list already held, while tryUpdateUi only starts a
        // fresh fetch, so the picker shows the previous result.
        if (isViewAttached() && userLeagues != null && currentLeague != null) {
            tryUpdateUi();
            Objects.requireNonNull(getView()).showUserLeaguesDialog(getUserLeaguesNames(), currentLeague);
        }
    }

    @Override
    public void createNewLeague(final String leagueName) {
        if (!isViewAttached()) {
            return;
        }

        // Only an empty string is rejected here, so a name made of spaces goes on to createLeague.
        if (leagueName.isEmpty()) {
            Objects.requireNonNull(getView()).displayToastMessage("League name cannot be empty");
            return;
        }
        createLeague(leagueName);
    }

    @Override
    public void loadLeague(final League league) {
        if (!isViewAttached()) {
            return;
        }

        // While the view is detached nothing is stored, so the selection is lost rather than
        // queued.
        currentLeague = league;
        Objects.requireNonNull(getView()).updateCurrentLeague(league);
        eventBus.postSelectedLeagueEvent(new SelectedLeagueEvent(league));
    }

    @Override
    public void generateInvitation() {
        if (!isViewAttached()) {
            return;
        }

        // The loading dialog shown here is hidden by the failure branches below or, once an invite
        // exists, by generateDynamicInviteLink's onCallComplete.
        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        Objects.requireNonNull(getView()).setFirebaseAnalytics(currentLeague.getLeagueName());

        leaguesApi.generateInvite(currentLeague.getObjectId(), new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onSuccessfulResponse(final Map<String, Object> result) {
                if (!isViewAttached()) {
                    return;
                }

                // instanceof is also false when the map has no "invite" entry, so a missing invite
                // just hides the dialog without sharing.
                if ((result.get("invite") instanceof Invite)) {
                    Invite invite = (Invite) result.get("invite");
                    generateDynamicInviteLink(invite);
                } else {
                    Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                }
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
                Timber.e(exception);
            }
        });


    }

    @Override
    public void deleteOptionSelected(final boolean isDelete) {
        if (!isViewAttached()) {
            return;
        }

        if (isDelete) {
            Objects.requireNonNull(getView()).displayDeleteLeagueConfirmationDialog();
        } else {
            Objects.requireNonNull(getView()).displayLeaveLeagueConfirmationDialog();
        }
    }

    @Override
    public void renameLeague(final String newName) {
        if (!isViewAttached() || currentLeague == null) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        // The callback gets a null exception on success, so e == null selects the reload path.
        leaguesApi.renameLeague(currentLeague, newName, e -> {
            if (!isViewAttached()) {
                return;
            }

            Objects.requireNonNull(getView()).setLoadingDialogVisible(false);

            if (e == null) {
                loadLeaguesForUser();
            } else {
                Objects.requireNonNull(getView()).displaySnackBarMessage("There was a problem renaming this league. Please try again.");
            }
        });
    }

    @Override
    public void deleteLeague() {
        if (!isViewAttached() || currentLeague == null) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        leaguesApi.deleteLeague(currentLeague, e -> {
            if (!isViewAttached()) {
                return;
            }

            Objects.requireNonNull(getView()).setLoadingDialogVisible(false);

            if (e == null) {
                loadLeaguesForUser();
            } else {
                Objects.requireNonNull(getView()).displaySnackBarMessage("There was a problem deleting this league. Please try again.");
            }
        });
    }

    @Override
    public void leaveLeague() {
        if (!isViewAttached() || currentLeague == null) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
        // The dialog is hidden in onCallComplete rather than in each outcome, and only that hook
        // and the error hook check attachment.
        leaguesApi.leaveLeague(currentLeague.getObjectId(), new BaseFunctionCallback<User>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(final User result) {
                // No attachment check is needed here because loadLeaguesForUser's own callback
                // returns early when the view is gone.
                loadLeaguesForUser();
            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).displaySnackBarMessage("There was a problem leaving this league. Please try again.");
            }
        });
    }

    @Override
    public void chatMenuSelected() {
        if (null == getView()) {
            return;
        }

        if (currentLeague == null) {
            getView().displayNoLeagueSelectedDialog();
        } else {
            getView().startChatActivity(currentLeague);
        }
    }

    @Override
    public void tryDisplaySettingsDialog() {
        // A league without an object id gets no settings dialog, and the call is silently ignored.
        if (getView() != null && (currentLeague != null && currentLeague.getObjectId() != null)) {
            getView().showLeagueSettingsDialog(currentLeague);
        }
    }

    @Override
    public void inviteFriendsTapped() {
        if (null == getView()) {
            return;
        }

        if (currentLeague == null) {
            getView().displayNoLeagueSelectedDialog();
        } else {
            getView().showInviteToLeagueDialog();
        }
    }

    /**
     * Sticky delivery hands over the last posted member count as soon as start registers, and MAIN
     * mode runs this on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final NumberOfMembersEvent event) {
        if (getView() != null) {
            getView().updateMembersLabel(event.getNumberOfMembers());
        }
    }

    private void generateDynamicInviteLink(final Invite invite) {
        leaguesApi.generateDynamicInviteLink(invite.getObjectId(), new BaseFunctionCallback<String>() {
            @Override
            public void onCallComplete() {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(String dynamicLink) {
                // A null or empty link is only logged; no email is sent.
                if (dynamicLink != null && !dynamicLink.isEmpty()) {
                    Timber.d("Found Dynamic link string. Link = %s", dynamicLink);
                    shareLink(dynamicLink);
                } else {
                    Timber.e("ERROR dynamicLink String is null or empty");
                }
            }

            @Override
            public void onErrorEncountered(ParseException exception) {
                Timber.e(exception);
            }
        });
    }

    /**
     * Both branches reload; the else branch also redraws at once from the cached league so the
     * screen is not blank while the fetch is pending.
     */
    private void tryUpdateUi() {
        if (userLeagues == null) {
            loadLeaguesForUser();
        } else {
            loadLeaguesForUser();
            tryDisplayUserLeagues();
        }
    }

    private void createLeague(final String leagueName) {
        // Unlike rename and delete, no loading dialog is shown around league creation.
        leaguesApi.createLeague(User.getUser(), leagueName, e -> {
            if (!isViewAttached()) {
                return;
            }

            if (e == null) {
                loadLeaguesForUser();
            } else {
                Objects.requireNonNull(getView()).displaySnackBarMessage("There was a problem creating your league. Please try again.");
            }
        });
    }

    private void loadLeaguesForUser() {
        // Snapshot of the selection when the request starts, compared with the selection when the
        // reply arrives. Example: A is current, the user picks B before the reply, so the reply
        // sees B against A and keeps B.
        final League leagueAtRequest = currentLeague;
        leaguesApi.loadUserLeagues(Objects.requireNonNull(User.getUser()), new BaseGetCallback<ParseUser>() {
            @Override
            public void onSuccessfulResponse(final ParseUser parseUser) {
                if (!isViewAttached()) {
                    return;
                }

                // The cast sits outside the try, so only failures inside getLeagues and the list
                // handling reach the catch below.
                User user = (User) parseUser;
                try {
                    // An empty or missing list clears both fields, so later spinner taps and
                    // league actions become no-ops until a league exists.
                    if (user.getLeagues() == null || user.getLeagues().isEmpty()) {
                        userLeagues = null;
                        currentLeague = null;
                        Objects.requireNonNull(getView()).displayCreateLeagueContainer();
                        Objects.requireNonNull(getView()).setLeagueNameVisible(false);
                    } else {
                        userLeagues = user.getLeagues();
                        // After any reload the first league in the user's list becomes current,
                        // unless another league was picked while the reload was pending. So after
                        // a rename, delete, leave or create, the selection returns to index 0.
                        League league = (currentLeague != null && leagueAtRequest != null
                                && !currentLeague.getObjectId().equals(leagueAtRequest.getObjectId()))
                                ? currentLeague : userLeagues.get(0);
                        loadLeague(league);

                        // loadLeague has already posted an event for this league, so listeners
                        // receive the selection twice per reload.
                        eventBus.postSelectedLeagueEvent(new SelectedLeagueEvent(league));
                        tryDisplayUserLeagues();
                    }
                } catch (ClassCastException e) {
                    Objects.requireNonNull(getView()).displayCreateLeagueContainer();
                    Objects.requireNonNull(getView()).setLeagueNameVisible(false);
                }

            }

            @Override
            public void onErrorEncountered(final ParseException exception) {
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).displayToastMessage("There was a problem loading your leagues. Please try again!");
            }
        });
    }

    private void tryDisplayUserLeagues() {
        // Needs currentLeague; after a reload with no leagues it is null and the tab layout stays
        // hidden.
        if (isViewAttached() && currentLeague != null) {
            Objects.requireNonNull(getView()).displayTabLayoutContainer();
            Objects.requireNonNull(getView()).updateCurrentLeague(currentLeague);
            Objects.requireNonNull(getView()).setLeagueNameVisible(true);
        }
    }

    private void shareLink(final String dynamicLink) {
        if (!dynamicLink.isEmpty() && isViewAttached()) {
            Objects.requireNonNull(getView()).sendInvitationByEmail(dynamicLink);
        }
    }

    /**
     * Returns League objects, not strings, dropping any without an object id or a name. Example:
     * [A(id, name), B(id, no name)] gives [A].
     */
    private List<League> getUserLeaguesNames() {
        List<League> leaguesNames = new ArrayList<>();
        for (League league : userLeagues) {
            if (league.getObjectId() != null) {
                if (league.getLeagueName() != null) {
                    leaguesNames.add(league);
                }
            }
        }
        return leaguesNames;
    }
}
