package com.evletor.apps.picks.data.events;

/**
 * A chat message arrived by push; subscribers only need to know that one did.
 */
public class MessageReceivedEvent {

    public MessageReceivedEvent(final String message) {
    }
}
