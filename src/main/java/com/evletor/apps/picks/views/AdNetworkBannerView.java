/*
 * Shows a banner that repeatedly fetches an ad campaign for one ad unit, displays its image, and
 * opens its destination URL when tapped. The constructor inflates and binds the layout and starts
 * a Handler loop that calls loadAd every 31 seconds. Each loadAd runs a LoadAdAsyncTask that
 * queries ParseAdNetwork off the main thread, logs an impression and stores the campaign,
 * impression ID and image URL in fields; the image is then loaded with Glide on the main thread. A
 * tap logs a click tied to the stored impression ID and fires an ACTION_VIEW intent, and the owner
 * calls onDestroy to cancel the task and end the refresh loop.
 */
package com.evletor.apps.picks.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.AdCampaign;
import com.evletor.apps.picks.utils.AdEventCache;
import com.evletor.apps.picks.utils.ParseAdNetwork;

import timber.log.Timber;

public class AdNetworkBannerView extends LinearLayout {

    /**
     * The loop adds one second to this value, so reloads happen every (30 + 1) * 1000 = 31000 ms.
     */
    public static final int REFRESH_TIME_INTERVAL_SECONDS = 30;
    private final Context context;

    @BindView(R.id.bannerParseAdView)
    protected ImageView mBannerView;

    private AdCampaign mBannerAdCampaign;
    private String mBannerImageURL;
    /**
     * Holds the correlation ID returned when the impression was logged; onClick sends it with the
     * click event.
     */
    private String mImpressionID;
    private final String mBannerAdUnit;
    /**
     * Holds only the most recently started task, so onDestroy can cancel only that one.
     */
    private LoadAdAsyncTask mLoadAdTask;
    /**
     * stopBackgroundHandler sets this to null, and the refresh runnable checks it to stop
     * rescheduling itself.
     */
    private Handler refreshHandler;


    private final ParseAdNetwork parseAdNetwork;

    public AdNetworkBannerView(

            @NonNull final Context context,
            @NonNull final String adUnitName,
            @NonNull final ParseAdNetwork parseAdNetwork) {
        super(context);
        final View view = View.inflate(context, R.layout.content_parse_ad_network_banner, this);
        ButterKnife.bind(this, view);
        this.context = context;
        this.mBannerAdUnit = adUnitName;
        this.parseAdNetwork = parseAdNetwork;
        startBackgroundHandler();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The first reload fires only after 31 s, so no ad shows before
     * then unless loadAd is called directly.
     */
    public void startBackgroundHandler() {
        final Handler adReloadRefreshHandler = this.refreshHandler = new Handler();
        adReloadRefreshHandler.postDelayed(new Runnable() {
            // Tracks total elapsed time for the log message only.
            private long time = 0;

            @Override
            public void run() {
                // Reload next banner ad
                loadAd();
                time += ((REFRESH_TIME_INTERVAL_SECONDS + 1) * 1000);
                Timber.d("Handler Going for... %d seconds", (time / 1000));
                // Once stopBackgroundHandler has cleared the field, the chain ends here instead of
                // reposting.
                if (refreshHandler == null) return;
                refreshHandler.postDelayed(this, (REFRESH_TIME_INTERVAL_SECONDS + 1) * 1000);
            }
        }, (REFRESH_TIME_INTERVAL_SECONDS + 1) * 1000);
    }

    /**
     * An empty ad unit fetches nothing. Otherwise each call starts a new task and replaces the
     * mLoadAdTask reference.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(mBannerAdUnit)) {
            Timber.e("ERROR mBannerAdUnit is empty or null, exit loadAd");
            return;
        }
        // Do the expensive work in a background thread
        mLoadAdTask = new LoadAdAsyncTask();
        mLoadAdTask.execute(mBannerAdUnit);
    }

    /**
     * Cancels the task and stops the loop, then drops the image view so that any later
     * loadImageAsset call returns without touching it.
     */
    public void onDestroy() {
        Timber.d("AdNetworkBannerView:onDestroy: onDestroy() called. Releasing resources");
        if (mLoadAdTask != null) {
            mLoadAdTask.cancel(true);
            mLoadAdTask = null;
        }
        stopBackgroundHandler();
        mBannerView = null;
    }

    /**
     * On a second call refreshHandler is already null. The resulting NullPointerException is
     * caught, so a repeated call only logs and the field stays null.
     */
    public void stopBackgroundHandler() {
        try {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        } catch(Exception e) {
            e.printStackTrace();
            Timber.e("An Exception occurred. Set handler to null anyway error = %s", e.getLocalizedMessage());
            refreshHandler = null;
        }
    }

    /**
     * Returns early once onDestroy has released the view. DiskCacheStrategy.RESOURCE caches the
     * decoded, transformed image on disk, and fitCenter scales it to fit inside the ImageView.
     */
    @SuppressLint("CheckResult")
    public void loadImageAsset(@NonNull final String imageAssetUrl) {
        Timber.d("loadImageAsset called. Loading the image asset into our banner. image url = %s", imageAssetUrl);

        if (mBannerView == null) {
            return;
        }

        final RequestOptions requestOptions = new RequestOptions();
        Glide.with(context)
                .load(imageAssetUrl)
                .apply(requestOptions
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .fitCenter())
                .into(mBannerView);
    }

    public AdCampaign getBannerAdCampaign() {
        return mBannerAdCampaign;
    }

    /**
     * A null or empty URL does nothing. The resolveActivity check avoids the
     * ActivityNotFoundException that startActivity throws when no app can handle the URL.
     */
    private void openWebPage(@Nullable final String url) {
        if (url == null || url.isEmpty()) {
            Timber.e("ERROR! Url is empty, exiting");
            return;
        }

        final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Verify that the intent will resolve to an activity
        if (webIntent.resolveActivity(context.getPackageManager()) != null) {
            Timber.d("Intent is safe, proceeding to start intent");
            getContext().startActivity(webIntent);
        } else {
            Timber.e("ERROR: No available activities to run Intent. Exiting");
            return;
        }
    }

    /**
     * Needs a campaign with a non-empty destination from an earlier successful load. Click logging
     * runs on a new HandlerThread for each tap, while the page opens at once without waiting for
     * the log.
     */
    @OnClick(R.id.bannerParseAdView)
    public void onClick(final View view) {
        if (mBannerAdCampaign == null || TextUtils.isEmpty(mBannerAdCampaign.getDestinationURL())) {
            Timber.e("ERROR. mBannerAdCampaign.getDestinationURL() is null or empty, exit!");
            return;
        }

        Timber.d("destinationURL is valid. URL = %s", mBannerAdCampaign.getDestinationURL());

        final HandlerThread handlerThread = new HandlerThread("LogAdClickHandler");
        handlerThread.start();
        final Handler mHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull final Message msg) {

            }
        };
            mHandler.post(() -> {
                Timber.d("run() called. Log the adClickEvent. our correlationID for this impression is = %s", mImpressionID);
                // mImpressionID ties this click to the impression logged by the most recent
                // successful load.
                AdEventCache.getSharedInstance().logEvent(ParseAdNetwork.EventType.click, mBannerAdCampaign.getObjectId(), mImpressionID, context);
                try {
                    // Do all of your cleanup here, GRACEFULLY
                    mHandler.removeCallbacksAndMessages(null);
                    // quit stops the looper once this runnable returns. The runnable runs on
                    // handlerThread itself, so the currentThread check is false and join is
                    // skipped; joining its own thread would block forever.
                    handlerThread.quit();
                    if (Thread.currentThread() != handlerThread) handlerThread.join();
                    Timber.d("quit & closed the thread & handler GRACEFULLY");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Timber.e("An Exception occurred while trying to stop the thread. error = %s", e.getLocalizedMessage());
                }

            });
        openWebPage(mBannerAdCampaign.getDestinationURL());
    }

    /**
     * Written as a non-static inner class so the background work can read the outer context and ad
     * network and write the banner fields.
     */
    private class LoadAdAsyncTask extends AsyncTask<String, Void, AdCampaign> {

        @Override
        protected AdCampaign doInBackground(String... strings) {
            Timber.d("Our LoadAd background work has started the expensive work");
            final String advertisingID = AdEventCache.getSharedInstance().getAdvertisingID(context);
            // The ad unit arrives as the single execute argument passed by loadAd.
            final AdCampaign adCampaign = parseAdNetwork.loadInventory(strings[0], true, advertisingID);
            // Verify expensive work
            if (adCampaign == null) {
                Timber.e("ERROR. Banner adCampaign is null, exit!");
                return null;
            }
            if (adCampaign.getAsset() == null || TextUtils.isEmpty(adCampaign.getAsset().getUrl())) {
                Timber.e("ERROR. Banner asset is null or assetURL is empty. Exit!");
                return null;
            }
            // We have an AdCampaign!! Log the event
            Timber.d("We have an AdCampaign!! Log the event");
            // The impression is logged only after the asset has been validated, so every logged
            // impression has an image to show.
            mImpressionID = AdEventCache.getSharedInstance().logEvent(ParseAdNetwork.EventType.impression, adCampaign.getObjectId(), "", context);
            Timber.d("Complete the background work and pass the result");
            // These fields are written on the background thread, before onPostExecute reads
            // mBannerImageURL on the main thread.
            mBannerAdCampaign = adCampaign;
            mBannerImageURL = adCampaign.getAsset().getUrl();

            return adCampaign;
        }

        /**
         * Runs on the main thread and first clears the task reference, so onDestroy does not try
         * to cancel a finished task.
         */
        @Override
        protected void onPostExecute(AdCampaign adCampaign) {
            mLoadAdTask = null;
            Timber.d("We have an AdCampaign!! Complete the background work and pass the result");
            if (adCampaign == null) {
                Timber.e("ERROR campaign is null, exit");
                return;
            }
            if (TextUtils.isEmpty(mBannerImageURL)) {
                Timber.e("ERROR mBannerImageURL is null or empty, exit");
                return;
            }
            loadImageAsset(mBannerImageURL);
        }

        /**
         * After cancel(true), this runs instead of onPostExecute, so no image load follows a
         * cancelled fetch.
         */
        @Override
        protected void onCancelled() {
            Timber.d("Task cancelled. Clean up any memory refs");
            mLoadAdTask = null;
        }
    }
}
