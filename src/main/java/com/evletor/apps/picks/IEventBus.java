/*
 * Declares registration plus one typed post method per app event class, so callers cannot post
 * arbitrary objects and can depend on this interface rather than on the greenrobot bus.
 */
package com.evletor.apps.picks;

import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent;
import com.evletor.apps.picks.data.events.MessageReceivedEvent;
import com.evletor.apps.picks.data.events.NumberOfMembersEvent;
import com.evletor.apps.picks.data.events.SelectedLeagueEvent;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.data.events.WeekGamesEvent;
import com.evletor.apps.picks.data.events.WeekPicksEvent;

public interface IEventBus {
    void register(Object subscriber);

    void unregister(Object subscriber);

    /**
     * Whether each event is kept for late subscribers is left to the implementation.
     */
    void postWeekDataEvent(WeekDataEvent event);

    void postWeekGamesEvent(WeekGamesEvent event);

    void postWeekPicksEvent(WeekPicksEvent event);

    void postHomeBranchEvent(HomeBranchSelectedEvent event);

    void postSelectedLeagueEvent(SelectedLeagueEvent event);

    void postNumberOfMembersEvent(NumberOfMembersEvent event);

    void postMessageReceivedEvent(MessageReceivedEvent event);
}
