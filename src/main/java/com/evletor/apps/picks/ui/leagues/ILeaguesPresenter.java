/*
 * Declares the actions a league screen's presenter handles: taps and menu choices forwarded from
 * the view, creating, renaming, deleting or leaving a league, generating invitations, and
 * start/stop calls that follow the view's lifecycle.
 */
package com.evletor.apps.picks.ui.leagues;

import com.evletor.apps.picks.models.League;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ILeaguesPresenter extends MvpPresenter<ILeaguesView> {

    void inviteFriendsTapped();

    void loadLeague(League newLeague);

    void start();

    void leagueSpinnerTapped();

    void generateInvitation();

    void createNewLeague(String name);

    void renameLeague(String name);

    void tryDisplaySettingsDialog();

    void chatMenuSelected();

    void stop();

    void deleteOptionSelected(boolean isAdministrator);

    void deleteLeague();

    void leaveLeague();

}
