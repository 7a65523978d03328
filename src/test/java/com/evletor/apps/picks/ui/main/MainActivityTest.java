/*
 * Tests the main screen for a signed-in user. Covered are the five tab labels and icons, the
 * notification permission request, and the installation record tagged with the user. Also covered
 * are the rate-app prompt's launch count and postponement, the legal-name sheet on the Picks tab,
 * the 30-minute session timeout and invite deep links. get wraps a master-key GET so it can run
 * inside idleUntil lambdas, and shown finds a dialog that is still showing. league and inviteLink
 * create a league as the current user and turn it into an invite link through two cloud functions.
 */
package com.evletor.apps.picks.ui.main;

import static com.evletor.apps.picks.TestSupport.signUp;
import static android.os.Looper.getMainLooper;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.splash.SplashActivity;
import com.evletor.apps.picks.utils.SessionManager;
import com.evletor.apps.picks.utils.helpers.GenericSharedPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Used both as the context for start intents and for the shared preferences the rate prompt
   * reads.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** A master-key GET, usable inside idleUntil. */
  private static JSONObject get(String path) {
    // Checked exceptions become AssertionError because idleUntil's lambdas cannot throw them.
    try {
      return TestSupport.master("GET", path, null);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** A showing dialog of {@code type}, or null. */
  private static <T extends Dialog> T shown(Class<T> type) {
    // Checks isShowing, so a dialog that was shown earlier and later dismissed is skipped. The
    // first match in list order wins.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
    }
    return null;
  }

  @Test
  public void signedInUserGetsFiveTabsTaggedInstallationAndNotificationPrompt() throws Exception {
    ParseUser user = signUp("Tabby");
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(app));
    TabLayout tabs = main.findViewById(R.id.tab_layout);
    // Labels come from each tab's custom view, and each icon must have a drawable set.
    String[] titles = new String[tabs.getTabCount()];
    for (int i = 0; i < titles.length; i++) {
      View tab = tabs.getTabAt(i).getCustomView();
      titles[i] = ((TextView) tab.findViewById(R.id.tab_text)).getText().toString();
      assertNotNull(((ImageView) tab.findViewById(R.id.tab_icon)).getDrawable());
    }
    assertArrayEquals(new String[] {"Home", "Picks", "Results", "Leaders", "Leagues"}, titles);
    assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
        shadowOf(main).getLastRequestedPermission().requestedPermissions);

    // Filters installations on a currentUser pointer to the new user, so exactly one means this
    // launch saved the device's installation tagged with that user.
    JSONObject tagged = new JSONObject().put("currentUser", new JSONObject()
        .put("__type", "Pointer").put("className", "_User").put("objectId", user.getObjectId()));
    String path = "/installations?where=" + URLEncoder.encode(tagged.toString(), "UTF-8");
    // The installation is saved asynchronously, so this polls until it exists.
    idleUntil(() -> get(path).optJSONArray("results").length() == 1);
    assertFalse(get(path).getJSONArray("results").getJSONObject(0).getBoolean("hasCESApp"));
  }

  @Test
  public void rateAppPromptComesAfterFiveLaunchesAndWaitsAWeekAfterLater() throws Exception {
    signUp("Rater");
    // Four increments stand in for earlier launches. The next launch still shows no prompt and the
    // one after it does.
    for (int i = 0; i < 4; i++) {
      GenericSharedPreferences.INSTANCE.increasePrefIndexIsFrequentUser(app);
    }
    launch(MainActivity.class, MainActivity.getStartIntent(app));
    assertEquals(null, shown(AlertDialog.class));
    launch(MainActivity.class, MainActivity.getStartIntent(app));
    AlertDialog rate = shown(AlertDialog.class);
    assertEquals("Rate now", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    // Taps the negative button. It should store a rate-app date greater than 0, and the launch
    // that follows must show no prompt.
    rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Runs the main looper's queued work so the click handler finishes before the preference is
    // read.
    shadowOf(getMainLooper()).idle();
    assertTrue(GenericSharedPreferences.INSTANCE.getPrefUserHasRateAppDate(app) > 0);
    launch(MainActivity.class, MainActivity.getStartIntent(app));
    assertEquals(null, shown(AlertDialog.class));
  }

  @Test
  public void enteringPicksWithoutLegalNamesAsksForThemAndSavesThem() throws Exception {
    ParseUser user = signUp("Nameless");
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(app));
    assertEquals(null, shown(BottomSheetDialog.class));
    ((TabViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
    BottomSheetDialog sheet = shown(BottomSheetDialog.class);
    ((EditText) sheet.findViewById(R.id.legal_first_name)).setText("Nora");
    ((EditText) sheet.findViewById(R.id.legal_last_name)).setText("Nameless");
    sheet.findViewById(R.id.button_confirm).performClick();
    String path = "/users/" + user.getObjectId();
    // The names are saved asynchronously, so this waits for the server copy of the user to have
    // the last name.
    idleUntil(() -> "Nameless".equals(get(path).optString("lastName")));
    assertEquals("Nora", get(path).getString("firstName"));
  }

  /** SessionManager reads the real clock, so the session's start is moved back instead. */
  private static void startedMinutesAgo(long minutes) {
    // Writes SessionManager's private static currentTimeInMilliSec as now minus the given minutes,
    // for example 31 minutes gives now minus 1,860,000 ms.
    ReflectionHelpers.setStaticField(SessionManager.class, "currentTimeInMilliSec",
        System.currentTimeMillis() - Duration.ofMinutes(minutes).toMillis());
  }

  @Test
  public void sessionTimeoutAfterThirtyMinutesRestartsSplash() throws Exception {
    signUp("Sleeper");
    ActivityController<MainActivity> main =
        Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(app)).setup();
    main.pause().stop();
    // Drains intents queued during setup so the checks below only see what restart starts.
    while (nextStarted() != null) { }
    // 29 minutes is under the limit, so restart starts nothing. 31 minutes is over, so restart
    // must start the splash screen.
    startedMinutesAgo(29);
    main.restart();
    assertEquals(null, nextStarted());
    // Stops the activity again so the second restart is a valid lifecycle step.
    main.stop();
    startedMinutesAgo(31);
    main.restart();
    assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void inviteLinkShowsTheInviteJoinsAndThenSaysAlreadyIn() throws Exception {
    signUp("Ivy Inviter");
    // Created while the inviter is signed in, so the invite names that user.
    League league = league("Invite League");
    String link = inviteLink(league);

    // Signing up makes the invitee the current user, so the link opens in the invitee's session.
    ParseUser invitee = signUp("Ian Invitee");
    Intent open = MainActivity.getStartIntent(app).setData(Uri.parse(link));
    launch(MainActivity.class, open);
    idleUntil(() -> shown(AlertDialog.class) != null);
    AlertDialog invite = shown(AlertDialog.class);
    assertEquals("Ivy Inviter has invited to join the league: " + league.getLeagueName()
            + ". Would you like to join this league?",
        ((TextView) invite.findViewById(android.R.id.message)).getText().toString());
    invite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("You are now in the league: " + league.getLeagueName(),
        ShadowToast.getTextOfLatestToast());
    assertTrue(get("/users/" + invitee.getObjectId()).getJSONArray("leagues").toString()
        .contains(league.getObjectId()));

    // Logging in again loads the invitee's user from the server, leagues included, so the second
    // launch of the same link finds the membership.
    ParseUser.logIn(invitee.getUsername(), "password1");
    launch(MainActivity.class, open);
    idleUntil(() ->
        "User already belongs to this league.".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void inviteToADeletedLeagueOpensNoDialog() throws Exception {
    signUp("Dora Deleter");
    League deleted = league("Deleted League");
    String link = inviteLink(deleted);
    // Deletes the league after the invite exists, so the link points at a league that no longer
    // exists.
    TestSupport.master("DELETE", "/classes/League/" + deleted.getObjectId(), null);

    // The invitee is in a league of their own, so their leagues are compared with the invite's.
    signUp("Olga Owner");
    league("Own League");
    // Refreshes the current user so its leagues array includes the league just made.
    ParseUser.getCurrentUser().fetch();
    launch(MainActivity.class, MainActivity.getStartIntent(app).setData(Uri.parse(link)));
    // A dialog that should not appear cannot be waited for, so the test settles for a fixed 2000
    // ms before checking.
    TestSupport.settle(2000);
    assertEquals(null, shown(AlertDialog.class));
  }

  private static League league(String name) throws Exception {
    League league = new League();
    // The nanoTime suffix keeps league names distinct across tests.
    league.setLeagueName(name + " " + System.nanoTime());
    league.save();
    return league;
  }

  private static String inviteLink(League league) throws Exception {
    // generateLeagueInvite returns a map whose "invite" entry is the saved invite. Its objectId is
    // passed to generateDynamicLinkForInvite, which returns the link string.
    Map<String, ParseObject> made = ParseCloud.callFunction("generateLeagueInvite",
        Collections.singletonMap("league", league.getObjectId()));
    return ParseCloud.callFunction("generateDynamicLinkForInvite",
        Collections.singletonMap("invite", made.get("invite").getObjectId()));
  }
}
