package com.evletor.apps.picks.ui.adNetwork;

import com.evletor.apps.picks.models.AdInterstitialObject;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * What the interstitial presenter needs from its screen: show the image, open the link, log the
 * click and close. One tap leads to openWebPage, postAnalytics and dismissActivity in turn.
 */
public interface IAdInterstitialView extends MvpView {
  /**
   * Loads the given URL into interstitial view.
   * @param imageURL The URL that comes from the campaign.
   */
  void loadCampaignImage(final String imageURL);

  /**
   * Dismisses the presented interstitial view.
   */
  void dismissActivity();

  /**
   * Opens the given URL in an external activity.
   * @param url The url to open.
   */
  void openWebPage(final String url);

  /**
   * Logs an ad click for the given adInterstitialObject to analytics.
   * @param adInterstitialObject The object to post to Analytics
   */
  void postAnalytics(final AdInterstitialObject adInterstitialObject);
}
