package com.evletor.apps.picks.data.events;

import com.evletor.apps.picks.models.CESBranch;

/**
 * The branch chosen as home; may be null.
 */
public class HomeBranchSelectedEvent {

    private final CESBranch cesBranch;

    public HomeBranchSelectedEvent(final CESBranch cesBranch) {
        this.cesBranch = cesBranch;
    }

    public CESBranch getCesBranch() {
        return cesBranch;
    }
}
