/*
 * Shows a full-screen ad image taken from a parcelable in the launching Intent, and sends a tap on
 * that image to an external browser or app. onCreate sets the layout, binds the views, then hands
 * the Intent extras to the presenter, which calls back loadCampaignImage or dismissActivity. A tap
 * on the image goes to the presenter's launchCampaignWebView, which calls back openWebPage,
 * postAnalytics and dismissActivity in that order. A tap on the dismiss button just finishes the
 * activity.
 */
package com.evletor.apps.picks.ui.adNetwork;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.AdInterstitialObject;
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper;
import com.hannesdorfmann.mosby.mvp.MvpActivity;

import timber.log.Timber;

public class AdInterstitialActivity extends MvpActivity<IAdInterstitialView, IAdInterstitialPresenter>
    implements IAdInterstitialView {

  /**
   * Key under which the launcher must store the AdInterstitialObject parcelable; the presenter
   * reads it with this same key.
   */
  public static final String EXTRA_INTERSTITIAL = "interstitial_object";

  @BindView(R.id.interstitialParseAdImageView)
  public ImageView interstitialImage;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding so the image view exists, and validation comes last
    // because it may load into that view or finish at once.
    setContentView(R.layout.activity_parse_ad_interstitial);

    // Bind all the views
    ButterKnife.bind(this);

    // Pull out the extras
    presenter.validateExtraValues(getIntent().getExtras());
  }

  /**
   * The activity is passed as the presenter's Context, which it uses when caching click events.
   */
  @Override public IAdInterstitialPresenter createPresenter() {
    return new AdInterstitialPresenter(this);
  }

  /**
   * RESOURCE caches the decoded image on disk rather than the raw download, and fitCenter scales
   * it to fit inside the view while keeping its aspect ratio.
   */
  @Override public void loadCampaignImage(final String imageURL) {
    // Load the view from the Glide library
    Glide.with(this)
        .load(imageURL)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .fitCenter()
        .into(interstitialImage);
  }

  @OnClick(R.id.dismiss_interstitial)
  public void onDismissTapped() {
    dismissActivity();
  }

  @OnClick(R.id.interstitialParseAdImageView)
  public void onCampaignImageTapped() {
    presenter.launchCampaignWebView();
  }

  @Override public void dismissActivity() {
    finish();
  }

  /**
   * A null or empty url is logged and ignored; after a tap the presenter finishes the activity
   * anyway.
   */
  @Override public void openWebPage(final String url) {
    if (TextUtils.isEmpty(url)) {
      Timber.e("openWebPage:: ERROR! Url is empty, exiting");
      return;
    }

    // Launch activity with web browser or app if available
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

    // A null result means no installed app handles ACTION_VIEW for this URI, so startActivity is
    // skipped rather than left to throw.
    if (intent.resolveActivity(getPackageManager()) != null) {
      try {
        startActivity(intent);
      } catch (Exception e) {
        Timber.e(e, "Unexpected error occurred, close activity");
        dismissActivity();
      }
    } else {
      Timber.e("ERROR: No available activities to run Intent. Exiting");
    }
  }

  /**
   * Sends a picks_ad_click event with one "campaign" parameter holding the campaign name.
   */
  @Override public void postAnalytics(AdInterstitialObject adInterstitialObject) {
    // Log the ad click with its campaign name
    Bundle params = new Bundle();
    params.putString("campaign", adInterstitialObject.getCampaignName());
    AnalyticsHelper.logEvent("picks_ad_click", params);
  }
}
