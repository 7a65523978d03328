/*
 * Checks both dashboard banners end to end. Each banner must show its campaign image and record an
 * impression AdEvent for the stored advertising id. A tap must open the campaign's destination URL
 * and record a click AdEvent carrying the impression's correlation id. Campaigns and events are
 * read from the backend with the master helper, and both banners run through one loop in the order
 * of the parents array.
 */
package com.evletor.apps.picks.views;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.signUp;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.main.MainActivity;
import java.net.URLEncoder;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkBannerViewTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void dashboardBannersShowTheirCampaignsLogAndOpenDestinationOnTap() throws Exception {
    signUp("Banner Viewer");
    // A stored advertising id is used as it is.
    String uuid = "stored-" + UUID.randomUUID();
    // commit writes synchronously, so the id is stored before MainActivity starts and the events
    // can be looked up by it.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("parseAd_advertisingID", uuid).commit();
    JSONObject touchdown = campaign("touchdown");
    JSONObject touchback = campaign("touchback");
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(app));

    // Paired by index with the campaigns array below: the touchdown campaign goes with the top
    // parent and the touchback one with the bottom parent.
    int[] parents = {R.id.dashboard_banner_parent_touchdown_top,
        R.id.dashboard_banner_parent_touchback_bottom};
    int n = 0;
    for (JSONObject campaign : new JSONObject[] {touchdown, touchback}) {
      int parent = parents[n++];
      idleUntil(() -> banner(main, parent) != null && banner(main, parent).getDrawable() != null);
      String id = campaign.getString("objectId");
      // A one-element array lets the lambda keep the event it found, since captured locals must be
      // effectively final.
      JSONObject[] impression = {null};
      idleUntil(() -> (impression[0] = event(uuid, "impression", id)) != null);

      String destination = campaign.getString("destinationURL");
      ResolveInfo browser = new ResolveInfo();
      browser.activityInfo = new ActivityInfo();
      browser.activityInfo.packageName = "com.android.browser";
      browser.activityInfo.name = "com.android.browser.BrowserActivity";
      // Registers a browser activity for the destination's view intent so the package manager can
      // resolve that intent when the banner is tapped.
      Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
          new Intent(Intent.ACTION_VIEW, Uri.parse(destination)), browser);
      banner(main, parent).performClick();
      settle(100);
      Intent web = nextStarted();
      while (!Intent.ACTION_VIEW.equals(web.getAction())) web = nextStarted(); // skip permission asks
      assertEquals(Intent.ACTION_VIEW, web.getAction());
      assertEquals(destination, web.getDataString());
      JSONObject[] click = {null};
      idleUntil(() -> (click[0] = event(uuid, "click", id)) != null);
      // The click must carry the impressionCorrelationID of the impression found above, which ties
      // the tap to that showing.
      assertEquals(impression[0].getString("impressionCorrelationID"),
          click[0].getString("impressionCorrelationID"));
    }
  }


  private static ImageView banner(MainActivity main, int parent) {
    // Looks up the banner image inside the given parent; both parents hold a view with the same
    // id.
    return main.findViewById(parent).findViewById(R.id.bannerParseAdView);
  }

  private static JSONObject campaign(String adUnit) throws Exception {
    // $all with a single element matches campaigns whose adUnits array contains that unit. The
    // first match is taken, and an empty result throws.
    return master("GET", "/classes/AdCampaign?where=" + URLEncoder.encode(
        "{\"adUnits\":{\"$all\":[\"" + adUnit + "\"]}}", "UTF-8"), null)
        .getJSONArray("results").getJSONObject(0);
  }

  /** The first stored AdEvent of this type for the advertising id and campaign, or null. */
  private static JSONObject event(String uuid, String type, String campaignId) {
    try {
      JSONObject where = new JSONObject().put("uuid", uuid).put("eventType", type)
          .put("campaign", new JSONObject().put("__type", "Pointer")
              .put("className", "AdCampaign").put("objectId", campaignId));
      JSONArray rows = master("GET", "/classes/AdEvent?order=createdAt&where="
          + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
      return rows.length() == 0 ? null : rows.getJSONObject(0);
    } catch (Exception e) {
      // Checked exceptions become an AssertionError, so the method declares no throws and can be
      // called from the idleUntil lambdas.
      throw new AssertionError(e);
    }
  }
}
