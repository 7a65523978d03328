/*
 * Contract the FAQ screen uses to request a title and page for a screen type.
 */
package com.evletor.apps.picks.ui.howtoplay;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

interface IFAQPresenter extends MvpPresenter<IFAQView> {
    void tryUpdateScreenInfo(final FAQActivity.FAQScreenType screenType);
}
