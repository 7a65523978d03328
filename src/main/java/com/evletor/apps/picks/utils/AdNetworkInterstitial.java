/*
 * Loads one interstitial ad campaign off the main thread and, once it passes checks, opens
 * AdInterstitialActivity to show it. loadAd starts LoadInterstitialAdAsyncTask, whose background
 * step gets the advertising ID, asks ParseAdNetwork for inventory, validates the campaign and logs
 * an impression through AdEventCache. onPostExecute then stores the campaign and immediately calls
 * loadInterstitialActivity. The status field moves from new to ready to already shown, and once it
 * is shown, loadAd does nothing more for the life of this object. The task field acts as a lock:
 * it is set while loading and cleared by onPostExecute, onCancelled or onDestroy.
 */
package com.evletor.apps.picks.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evletor.apps.picks.models.AdCampaign;
import com.evletor.apps.picks.models.AdInterstitialObject;
import com.evletor.apps.picks.ui.adNetwork.AdInterstitialActivity;

import timber.log.Timber;

public class AdNetworkInterstitial {

    /**
     * Process-wide instance created by getSharedInstance. It keeps the Context from the first
     * call, and contexts passed on later calls are ignored.
     */
    private static AdNetworkInterstitial sharedInstance;
    private final String mInterstitialAdUnit;
    private final Context mContext;
    private final ParseAdNetwork mParseAdNetwork;

    // Async task
    private LoadInterstitialAdAsyncTask mLoadInterstitialTask;
    /**
     * Set only in onPostExecute after every background check passes, so when non-null its asset
     * and asset URL are present.
     */
    private AdCampaign mInterstitialAdCampaign;
    /**
     * Correlation ID of the impression logged in the background task, handed to the activity so
     * later ad events can reuse it.
     */
    private String mInterstitialImpressionID;
    /**
     * Moves from new to ready when a campaign is stored, and to already shown when the activity is
     * launched; nothing here moves it back.
     */
    private enum InterstitialStatus {
        interstitial_new,
        interstitial_ready,
        interstitial_already_shown
    }
    private InterstitialStatus mCurrentInterstitialStatus = InterstitialStatus.interstitial_new;

    public static AdNetworkInterstitial getSharedInstance(Context context) {
        synchronized (AdNetworkInterstitial.class) {
            if (sharedInstance == null) {
                sharedInstance = new AdNetworkInterstitial(context);
            }
            return sharedInstance;
        }
    }

    public AdNetworkInterstitial(Context context) {
        // Uses the ad unit name "field_goal" and the shared ParseAdNetwork instance.
        this("field_goal", context, ParseAdNetwork.getSharedInstance());
    }

    public AdNetworkInterstitial(String interstitialAdUnit, Context context, ParseAdNetwork parseAdNetwork) {
        mInterstitialAdUnit = interstitialAdUnit;
        mContext = context;
        mParseAdNetwork = parseAdNetwork;
    }

    public void loadAd() {
        // Only the shown state or a pending task blocks loading; a ready but unshown ad does not
        // stop another task from starting.
        if (mCurrentInterstitialStatus == InterstitialStatus.interstitial_already_shown) {
            Timber.e("AdNetworkInterstitial:loadAd: Interstitial Ad has already been shown, exit");
            return;
        }

        if (mLoadInterstitialTask != null) {
            Timber.d("AdNetworkInterstitial:loadAd: Interstitial Ad is already loading, exit");
            return;
        }

        mLoadInterstitialTask = new LoadInterstitialAdAsyncTask();
        mLoadInterstitialTask.execute(mInterstitialAdUnit);
    }

    public AdCampaign getInterstitialAdCampaign() {
        return mInterstitialAdCampaign;
    }

    public void onDestroy() {
        if (mLoadInterstitialTask != null) {
            // Cancels a pending load with interruption. Clearing the field here lets a later
            // loadAd start a fresh task.
            mLoadInterstitialTask.cancel(true);
            mLoadInterstitialTask = null;
        }
    }

    public void loadInterstitialActivity() {
        if (mInterstitialAdCampaign == null) {
            Timber.e("AdNetworkInterstitial:loadInterstitialActivity: ERROR. Interstitial adCampaign is null, exit!");
            return;
        }

        // Marked as shown before launching, so any later loadAd returns at its first check.
        mCurrentInterstitialStatus = InterstitialStatus.interstitial_already_shown;
        final Intent intent;
        intent = new Intent(mContext, AdInterstitialActivity.class);
        // The extra bundles the asset URL, destination URL, impression ID, campaign object ID and
        // campaign name for AdInterstitialActivity.
        intent.putExtra("interstitial_object",
                new AdInterstitialObject(mInterstitialAdCampaign.getAsset().getUrl(), mInterstitialAdCampaign.getDestinationURL(), mInterstitialImpressionID, mInterstitialAdCampaign.getObjectId(), getInterstitialAdCampaign().getCampaignName()));

        mContext.startActivity(intent);
    }

    private class LoadInterstitialAdAsyncTask extends AsyncTask<String, Void, AdCampaign> {

        @Override
        protected AdCampaign doInBackground(final String... adUnits) {
            Timber.d("Our LoadAd background work has started the expensive work");
            AdEventCache adEventCache = AdEventCache.getSharedInstance();
            // Runs here because getAdvertisingID may query Google's advertising ID service, which
            // must stay off the main thread.
            String uuid = adEventCache.getAdvertisingID(mContext);
            // adUnits[0] is mInterstitialAdUnit as passed by loadAd; the false flag and the uuid
            // are handed to ParseAdNetwork as given.
            AdCampaign adCampaign = mParseAdNetwork.loadInventory(adUnits[0], false, uuid);
            if (adCampaign == null) {
                Timber.e("loadAd: ERROR. Interstitial adCampaign is null, exit!");
                return null;
            }

            if (!adCampaign.isInterstitial()) {
                Timber.e("loadAd: ERROR. adCampaign is not an interstitial campaign, exit!");
                return null;
            }

            // Check if the asset is not null and the link to it is not empty
            if (adCampaign.getAsset() == null || TextUtils.isEmpty(adCampaign.getAsset().getUrl())) {
                Timber.e("loadAd: ERROR. Interstitial asset is null or assetURL is empty. Exit!");
                return null;
            }
            Timber.d("We have an Interstitial AdCampaign!! Log the event");

            // Send in the impression event and get the correlation ID
            String correlationID = AdEventCache.getSharedInstance().logEvent(ParseAdNetwork.EventType.impression, adCampaign.getObjectId(), "", mContext);

            mInterstitialImpressionID = correlationID;
            return adCampaign;
        }

        @Override
        protected void onPostExecute(AdCampaign adCampaign) {
            // Clears the lock only if it still points to this task, so a newer task started after
            // onDestroy keeps its reference.
            if (mLoadInterstitialTask == this) {
                mLoadInterstitialTask = null;
            }
            if (adCampaign == null) {
                Timber.e("ERROR campaign is null, exit");
                return;
            }

            // Stored and marked ready on the main thread once the campaign has passed all three
            // checks.
            mInterstitialAdCampaign = adCampaign;
            mCurrentInterstitialStatus = InterstitialStatus.interstitial_ready;

            // The ad is shown as soon as it loads; loadInterstitialActivity then flips the status
            // from ready to already shown.
            loadInterstitialActivity();
            Timber.d("Task complete, mLoadAdTask has been set to null");
        }

        @Override
        protected void onCancelled() {
            Timber.d("Task cancelled. Clean up any memory refs");
            // The same identity check as in onPostExecute, because onDestroy may already have
            // replaced or cleared the field.
            if (mLoadInterstitialTask == this) {
                mLoadInterstitialTask = null;
            }
        }
    }

}
