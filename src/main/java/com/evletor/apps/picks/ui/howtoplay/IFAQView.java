/*
 * Callbacks the FAQ presenter uses to set the title and load a page.
 */
package com.evletor.apps.picks.ui.howtoplay;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface IFAQView extends MvpView {
    void updateScreenTitle(final String screenTitle);
    void loadWebPage(final String pageToLoad);
}
