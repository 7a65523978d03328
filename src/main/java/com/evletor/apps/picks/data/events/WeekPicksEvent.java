package com.evletor.apps.picks.data.events;

import com.evletor.apps.picks.models.Pick;

import java.util.List;

/**
 * The user's picks of the current week, loaded by the dashboard.
 */
public class WeekPicksEvent {

    private final List<Pick> pickList;

    public WeekPicksEvent(final List<Pick> pickList) {
        this.pickList = pickList;
    }

    public List<Pick> getPickList() {
        return pickList;
    }

    @Override
    public String toString() {
        return "WeekPicksEvent{picks=" + pickList.size() + "}";
    }
}
