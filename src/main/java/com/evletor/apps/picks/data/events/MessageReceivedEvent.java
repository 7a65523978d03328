package com.evletor.apps.picks.data.events;

/**
 * A chat message arrived by push.
 */
public class MessageReceivedEvent {

    private final String message;

    public MessageReceivedEvent(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
