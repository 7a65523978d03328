package com.evletor.apps.picks.models;

/**
 * Wide Message is a data type that can be used to store the title and message
 * of an informational message.
 */

public class WideMessage {
    /**
     * Both fields are final and set only in the constructor, so an instance never changes. Either
     * may be null, and toString then prints "null".
     */
    private final String title;
    private final String alert;

    public WideMessage(final String title, final String alert) {
        this.title = title;
        this.alert = alert;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    @Override
    public String toString() {
        return "WideMessage{" +
            "title='" + title + '\'' +
            ", alert='" + alert + '\'' +
            '}';
    }
}
