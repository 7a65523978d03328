/*
 * Names the visible tab by its view class rather than by a fragment instance, so the event holds
 * no reference to a live fragment.
 */
package com.evletor.apps.picks.data.events;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The tab fragment now shown.
 */
public class VisibleTabScreenChangedEvent {

    /**
     * Any MvpView implementing class is accepted; null is not rejected.
     */
    private final Class<? extends MvpView> displayedTabFragmentClass;

    public VisibleTabScreenChangedEvent(final Class<? extends MvpView> displayedTabFragmentClass) {
        this.displayedTabFragmentClass = displayedTabFragmentClass;
    }

    public Class<? extends MvpView> getDisplayedTabFragmentClass() {
        return displayedTabFragmentClass;
    }
}
