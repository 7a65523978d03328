/*
 * Wraps a chosen branch in a HomeBranchSelectedEvent and posts it on the bus given at
 * construction. It never touches the view.
 */
package com.evletor.apps.picks.ui.cesbranchleague;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent;
import com.evletor.apps.picks.models.CESBranch;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

class CesBranchLeaguePresenter extends MvpBasePresenter<ICesBranchLeagueView>
    implements ICesBranchLeaguePresenter {
  private final IEventBus eventBus;

  CesBranchLeaguePresenter(IEventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override public void postBranchId(final CESBranch cesBranch) {
    eventBus.postHomeBranchEvent(new HomeBranchSelectedEvent(cesBranch));
  }
}
