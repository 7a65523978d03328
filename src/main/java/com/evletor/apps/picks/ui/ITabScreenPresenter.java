package com.evletor.apps.picks.ui;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ITabScreenPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Provides the hook for subscribing to events from the Activity EventBus.
     */
    void start();

    /**
     * Undoes start. Call it once for each start.
     */
    void stop();
}
