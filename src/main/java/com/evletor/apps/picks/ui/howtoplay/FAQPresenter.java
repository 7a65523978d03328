/*
 * Maps an FAQ screen type to a toolbar title and a page URL, then pushes both to the attached
 * view. Nothing happens when no view is attached.
 */
package com.evletor.apps.picks.ui.howtoplay;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

class FAQPresenter extends MvpBasePresenter<IFAQView> implements IFAQPresenter {
    @Override
    public void tryUpdateScreenInfo(final FAQActivity.FAQScreenType screenType) {
        // Leaving early when detached matters because getView would otherwise have no view to
        // call.
        if (this.isViewAttached() == false) {
            return;
        }

        String screenTitle = "";
        String pageToLoad = "";

        // A null screenType would throw a NullPointerException when the switch reads it.
        switch (screenType) {
            case FAQ_HOW_TO_PLAY_TYPE:
                screenTitle = "How to Play Picks";
                pageToLoad = "https://app.sportsgame.example:1337/public/rules_dark.html";
                break;
            case FAQ_RESULT_TYPE:
                screenTitle = "Results FAQ";
                pageToLoad = "https://app.sportsgame.example:1337/public/faq_results_dark.html";
                break;
            case FAQ_LEADERBOARD_TYPE:
                screenTitle = "Leaderboard Picks";
                pageToLoad = "https://app.sportsgame.example:1337/public/faq_leaderboard_dark.html";
                break;
            default:
                break;
        }

        // The title is always set before the page load starts, in one call each.
        this.getView().updateScreenTitle(screenTitle);
        this.getView().loadWebPage(pageToLoad);
    }
}
