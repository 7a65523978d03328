/*
 * Declares what the league presenter can ask its view to do. The view can toggle a loading dialog,
 * switch between the create-league panel and the tabbed league content, and show messages and
 * dialogs. It can also open chat, share an invitation link or log an analytics event.
 */
package com.evletor.apps.picks.ui.leagues;

import com.evletor.apps.picks.models.League;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ILeaguesView extends MvpView {

    void setLoadingDialogVisible(boolean loadingDialogVisible);

    void updateCurrentLeague(League currentLeague);

    void displayCreateLeagueContainer();

    void updateMembersLabel(String numberOfMembers);

    void displayTabLayoutContainer();

    void displaySnackBarMessage(String message);

    void displayToastMessage(String message);

    void showInviteToLeagueDialog();

    void sendInvitationByEmail(String shortLink);

    void startChatActivity(League currentLeague);

    /**
     * The fragment logs this name as the league_name parameter of a league_invite analytics event.
     */
    void setFirebaseAnalytics(String leagueName);

    void setLeagueNameVisible(boolean visible);

    /**
     * currentLeague may be null, and the fragment treats null as "no league selected".
     */
    void showUserLeaguesDialog(List<League> leagues, League currentLeague);

    void showLeagueSettingsDialog(League currentLeague);

    void displayNoLeagueSelectedDialog();

    void displayDeleteLeagueConfirmationDialog();

    void displayLeaveLeagueConfirmationDialog();
}
