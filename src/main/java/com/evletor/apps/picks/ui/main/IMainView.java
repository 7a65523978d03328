/*
 * Callbacks the main presenter drives on its screen: finishing or returning to login, building the
 * tabs, logging the selected tab, and showing the Play services, rate-app, toast and league-invite
 * prompts, plus opening the app's store listing.
 */
package com.evletor.apps.picks.ui.main;

import com.evletor.apps.picks.models.Invite;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Displays an interaction between the user and what is placed on the screen.
 */
public interface IMainView extends MvpView {

  void finishActivity();

  void returnToLoginScreen();

  void setTabFragments();

  void sendAnalyticsForSelectedTab(final String screenName);

  void displayGoogleApiAvailabilityDialog(final GoogleApiAvailability googleApiAvailability, final int resultCode);

  void displayRateAppMessage(final MainPresenter.RateAppListener listener);

  void launchPicksOnGooglePlay();

  void displayToastMessage(final String message);

  void showInviteToLeague(final Invite invite, final String leagueName);
}
