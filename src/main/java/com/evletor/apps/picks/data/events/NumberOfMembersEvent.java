package com.evletor.apps.picks.data.events;

/**
 * Member count of the selected league, read as the label the leagues screen shows.
 */
public class NumberOfMembersEvent {

    private final int numberOfMembers;

    public NumberOfMembersEvent(final int numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public String getNumberOfMembers() {
        return numberOfMembers + (numberOfMembers == 1 ? " Player" : " Players");
    }
}
