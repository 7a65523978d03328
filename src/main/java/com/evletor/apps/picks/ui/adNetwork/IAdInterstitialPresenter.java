package com.evletor.apps.picks.ui.adNetwork;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Contract for the interstitial presenter. validateExtraValues must run first, since
 * launchCampaignWebView uses the ad it stores.
 */
public interface IAdInterstitialPresenter extends MvpPresenter<IAdInterstitialView> {
  /**
   * Checks to verify that the extras passed in are valid or not. If they are not, the view
   * should terminate.
   * @param extras The bundle extras that were passed into the activity.
   */
  void validateExtraValues(final Bundle extras);

  /**
   * Launches the campaign web view.
   */
  void launchCampaignWebView();
}
