package com.evletor.apps.picks.ui.result.week;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IWeekResultsPresenter extends MvpPresenter<IWeekResultsView> {

    /**
     * Needs to be called as soon as presenter is ready.
     */
    void start();

    /**
     * Reloads this week's results. The fragment calls it on swipe-to-refresh.
     */
    void refreshData();
}
