/*
 * Implements IEventBus by forwarding every call to greenrobot's process-wide default bus, so
 * registering here or on that default reaches the same subscribers. A sticky post keeps the last
 * event of each class and hands it to any subscriber that registers later. The plain post used for
 * chat messages reaches only the subscribers registered at that moment.
 */
package com.evletor.apps.picks;

import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent;
import com.evletor.apps.picks.data.events.MessageReceivedEvent;
import com.evletor.apps.picks.data.events.NumberOfMembersEvent;
import com.evletor.apps.picks.data.events.SelectedLeagueEvent;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.data.events.WeekGamesEvent;
import com.evletor.apps.picks.data.events.WeekPicksEvent;

/**
 * App-wide bus over greenrobot's default bus. Posts are sticky, as their subscribers are, except
 * the chat message event.
 */
public class EventBus implements IEventBus {

    /**
     * The public field and the getter expose this one instance; another instance would still share
     * the same default bus.
     */
    public static final EventBus sharedInstance = new EventBus();

    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

    public static EventBus getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public void register(final Object subscriber) {
        // greenrobot throws if the subscriber has no @Subscribe methods or is already registered.
        bus.register(subscriber);
    }

    @Override
    public void unregister(final Object subscriber) {
        bus.unregister(subscriber);
    }

    @Override
    public void postWeekDataEvent(final WeekDataEvent event) {
        // Each sticky post replaces the stored event of the same class, so a late subscriber gets
        // only the latest week data.
        bus.postSticky(event);
    }

    @Override
    public void postWeekGamesEvent(final WeekGamesEvent event) {
        bus.postSticky(event);
    }

    @Override
    public void postWeekPicksEvent(final WeekPicksEvent event) {
        bus.postSticky(event);
    }

    @Override
    public void postHomeBranchEvent(final HomeBranchSelectedEvent event) {
        bus.postSticky(event);
    }

    @Override
    public void postSelectedLeagueEvent(final SelectedLeagueEvent event) {
        bus.postSticky(event);
    }

    @Override
    public void postNumberOfMembersEvent(final NumberOfMembersEvent event) {
        bus.postSticky(event);
    }

    @Override
    public void postMessageReceivedEvent(final MessageReceivedEvent event) {
        // Not stored, so a message posted while nothing is registered is not delivered later.
        bus.post(event);
    }
}
