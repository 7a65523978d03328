/*
 * Checks the ad object passed into the interstitial and drives the view from it.
 * validateExtraValues must run first: it stores the parcelable in adInterstitialObject, which
 * launchCampaignWebView later reads. If the extras are null or lack the object, the view is
 * finished and no image is loaded. If either URL is empty, the view is asked to dismiss.
 */
package com.evletor.apps.picks.ui.adNetwork;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evletor.apps.picks.models.AdInterstitialObject;
import com.evletor.apps.picks.ui.BasePresenter;
import com.evletor.apps.picks.utils.AdEventCache;
import com.evletor.apps.picks.utils.ParseAdNetwork;

import java.util.Objects;

import timber.log.Timber;

class AdInterstitialPresenter extends BasePresenter<IAdInterstitialView>
    implements IAdInterstitialPresenter {
  private final Context context;
  /**
   * Stays null until validateExtraValues finds the parcelable, so that call must come before
   * launchCampaignWebView.
   */
  private AdInterstitialObject adInterstitialObject = null;

  public AdInterstitialPresenter(Context context) {
    this.context = context;
  }

  @Override public void validateExtraValues(final Bundle extras) {
    // With no view attached, nothing is read or stored.
    if (isViewAttached()) {
      // Verify that the interstitial object is valid
      if (extras != null && extras.getParcelable(
          AdInterstitialActivity.EXTRA_INTERSTITIAL) != null) {
        adInterstitialObject =
            extras.getParcelable(AdInterstitialActivity.EXTRA_INTERSTITIAL);
        if (TextUtils.isEmpty(adInterstitialObject.getDestinationURL()) || TextUtils.isEmpty(
            adInterstitialObject.getImageURL())) {
          Timber.e("ERROR cannot find destination URL. exit");
          Objects.requireNonNull(getView()).dismissActivity();
        }
      } else {
        Timber.e("ERROR cannot find interstitial object. exit");
        Objects.requireNonNull(getView()).dismissActivity();
        return;
      }

      getView().loadCampaignImage(adInterstitialObject.getImageURL());
    }
  }

  /**
   * The click is cached before the attachment check, so it is logged even with no view. The page
   * is then opened, analytics posted and the activity finished, in that order.
   */
  @Override public void launchCampaignWebView() {
    // Log the click event
    AdEventCache.getSharedInstance()
        .logEvent(ParseAdNetwork.EventType.click, adInterstitialObject.getCampaignObjID(),
            adInterstitialObject.getCorrelationID(), context);

    if (isViewAttached()) {
      getView().openWebPage(adInterstitialObject.getDestinationURL());
      getView().postAnalytics(adInterstitialObject);
      getView().dismissActivity();
    }
  }
}
