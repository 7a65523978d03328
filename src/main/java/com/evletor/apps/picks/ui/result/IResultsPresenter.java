/*
 * Presenter contract for the results screen, with start and stop bracketing its active period.
 */
package com.evletor.apps.picks.ui.result;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IResultsPresenter extends MvpPresenter<IResultsView> {

    void start();
    void stop();
}
