package com.evletor.apps.picks.ui.cesbranchleague;

import com.evletor.apps.picks.models.CESBranch;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract for CesBranchLeagueActivity. Its only job is broadcasting the chosen branch.
 */
interface ICesBranchLeaguePresenter extends MvpPresenter<ICesBranchLeagueView> {
  /**
   * Posts the given CESBranch to the event bus.
   * @param cesBranch The branch selected by the user.
   */
  void postBranchId(final CESBranch cesBranch);
}
