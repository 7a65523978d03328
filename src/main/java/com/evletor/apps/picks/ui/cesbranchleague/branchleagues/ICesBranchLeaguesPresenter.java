/*
 * Actions the branch leagues screen asks of its presenter: lifecycle hooks, plus joining one
 * league or all remaining ones.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import com.evletor.apps.picks.models.League;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

interface ICesBranchLeaguesPresenter extends MvpPresenter<ICesBranchLeaguesView> {
    void start();
    void stop();
    void resume();
    void tryJoinCesLeague(League league);
    void tryJoinCesLeagues();
}
