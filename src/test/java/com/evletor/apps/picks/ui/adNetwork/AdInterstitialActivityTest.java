/*
 * Tests the field-goal interstitial shown when the picks tab of MainActivity is opened. The
 * backend is read with master-key calls. The test checks that the started intent carries the
 * campaign's id and image URL and that revisiting the tab starts no second interstitial. It then
 * checks that tapping the image opens the campaign destination and finishes the screen. Finally it
 * checks that an impression and a click are stored with one correlation id under a locally
 * generated advertising id. The shared ad instance is cleared first, and a browser is registered
 * so the view intent resolves.
 */
package com.evletor.apps.picks.ui.adNetwork;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.AdInterstitialObject;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.utils.AdNetworkInterstitial;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdInterstitialActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void picksTabShowsFieldGoalAdOnceAndTapLogsClickAndOpensDestination() throws Exception {
    // Must run before any activity starts, or an ad already marked as shown by an earlier test
    // would stop the interstitial from starting.
    newProcess();
    signUp("Ad Viewer");
    // The where clause is URL-encoded JSON that matches campaigns whose adUnits array contains
    // "field_goal". Taking element 0 requires at least one such campaign on the backend.
    JSONObject campaign = master("GET", "/classes/AdCampaign?where="
        + URLEncoder.encode("{\"adUnits\":{\"$all\":[\"field_goal\"]}}", "UTF-8"), null)
        .getJSONArray("results").getJSONObject(0);
    String destination = campaign.getString("destinationURL");
    // Without a registered activity, the ACTION_VIEW intent from the tap would have nothing to
    // resolve to.
    installBrowserFor(destination);

    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(app));
    TabLayout tabs = main.findViewById(R.id.tab_layout);
    tabs.getTabAt(1).select();
    Intent intent = nextStarted(AdInterstitialActivity.class);
    // The parcelable extra is the ad the screen will show. Its campaign id and image URL must
    // match the campaign row and the URL of its asset.
    AdInterstitialObject ad = intent.getParcelableExtra(AdInterstitialActivity.EXTRA_INTERSTITIAL);
    assertEquals(campaign.getString("objectId"), ad.getCampaignObjID());
    assertEquals(campaign.getJSONObject("asset").getString("url"), ad.getImageURL());

    // Once per process: coming back to Picks shows no second ad.
    tabs.getTabAt(0).select();
    // Leaving the tab and selecting it again is the case that must not start a second
    // interstitial.
    tabs.getTabAt(1).select();
    // Waiting three seconds gives any delayed start time to happen before the check below.
    settle(3000);
    // Drains every intent started since, until nextStarted returns null, and rejects any that
    // targets the interstitial.
    for (Intent i = nextStarted(); i != null; i = nextStarted()) {
      assertFalse(String.valueOf(i.getComponent()).contains(AdInterstitialActivity.class.getName()));
    }

    // Launches with the captured intent so the screen shows the same ad whose events are checked
    // below.
    AdInterstitialActivity screen = launch(AdInterstitialActivity.class, intent);
    // The tap happens only once the image drawable is set.
    idleUntil(() -> screen.interstitialImage.getDrawable() != null);
    screen.interstitialImage.performClick();
    settle(100);
    Intent web = nextStarted();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertEquals(destination, web.getDataString());
    assertTrue(screen.isFinishing());

    // No ads-identifier service on this host: a random id is stored and sent with each event.
    String uuid = PreferenceManager.getDefaultSharedPreferences(app)
        .getString("parseAd_advertisingID", "");
    // An empty value would mean no advertising id was generated and stored.
    assertFalse(uuid.isEmpty());
    // A one-element array lets the polling lambda keep the last fetched result, because a lambda
    // can only capture effectively final locals.
    JSONArray[] events = {null};
    // Polls because events are stored asynchronously. Exactly two rows are expected: one
    // impression and one click.
    idleUntil(() -> (events[0] = events(uuid, ad.getCampaignObjID())).length() == 2);
    // The events query orders rows by createdAt, so the impression comes before the click.
    assertEquals("impression", events[0].getJSONObject(0).getString("eventType"));
    assertEquals("click", events[0].getJSONObject(1).getString("eventType"));
    for (int i = 0; i < 2; i++) {
      assertEquals(ad.getCorrelationID(),
          events[0].getJSONObject(i).getString("impressionCorrelationID"));
    }
  }

  /** The stored AdEvent rows of this advertising id and campaign, oldest first. */
  private static JSONArray events(String uuid, String campaignId) {
    try {
      // The campaign filter must be a Parse pointer object; a plain id string would not match the
      // pointer column.
      JSONObject where = new JSONObject().put("uuid", uuid).put("campaign", new JSONObject()
          .put("__type", "Pointer").put("className", "AdCampaign").put("objectId", campaignId));
      return master("GET", "/classes/AdEvent?order=createdAt&where="
          + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    } catch (Exception e) {
      // Wrapping checked exceptions lets callers such as the polling lambda use this without a
      // throws clause.
      throw new AssertionError(e);
    }
  }

  /** The host has a browser for {@code url}. */
  private static void installBrowserFor(String url) {
    // Only the package and activity name are filled in, which is enough for the intent to resolve
    // to an activity.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "com.android.browser";
    browser.activityInfo.name = "com.android.browser.BrowserActivity";
    // The resolver is registered for this exact URL's ACTION_VIEW intent, so other URLs still have
    // no handler.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
  }

  /** Robolectric keeps static fields between tests; a new process starts without a shown ad. */
  private static void newProcess() throws Exception {
    // getDeclaredField throws NoSuchFieldException if the field is renamed, so the test fails at
    // setup rather than with a misleading result.
    Field shared = AdNetworkInterstitial.class.getDeclaredField("sharedInstance");
    shared.setAccessible(true);
    shared.set(null, null);
  }

}
