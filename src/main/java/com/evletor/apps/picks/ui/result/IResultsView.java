/*
 * View contract the results presenter drives: a loading indicator and the week pager.
 */
package com.evletor.apps.picks.ui.result;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IResultsView extends MvpView {

    void setLoadingDialogVisible(boolean visible);

    void setupViewPager(int resultsWeekNumber, int currentWeekNumber);
}
