/*
 * Calls the presenter makes on the screen: show league rows with joined flags, show the home
 * branch, and toggle the loading dialog.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import com.evletor.apps.picks.models.CESBranch;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface ICesBranchLeaguesView extends MvpView {
    void updateBranchLeagues(List<LocalLeagueObject> branchLeagues);
    void updateBranchDetails(CESBranch cesBranch);
    void setLoadingDialogVisible(boolean visible);
}
