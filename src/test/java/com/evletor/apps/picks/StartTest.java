/*
 * Robolectric tests of the start-up route: from the splash screen to the main screen, then on to
 * login or to the tabs depending on whether a Parse user is signed in. Each test launches screens
 * through TestSupport and runs the main looper past the splash delay. It then reads the next
 * started intent to follow the route. Signing up in the third test leaves that user signed in for
 * the rest of the test.
 */
package com.evletor.apps.picks;

import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.login.LoginActivity;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.splash.SplashActivity;
import com.evletor.apps.picks.utils.helpers.TeamUtils;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseUser;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void signedOutUserGoesFromSplashThroughMainToLogin() {
    // The test application resets Parse after each test, so no user carries over from an earlier
    // test.
    assertEquals(null, ParseUser.getCurrentUser());
    launch(SplashActivity.class);
    // Runs enough looper time for the splash's delayed start to fire.
    settle(2500);
    Intent main = nextStarted();
    assertNotNull("splash starts a screen after its delay", main);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    launch(MainActivity.class, main);
    // Given a signed-out user, MainActivity itself goes on to login.
    Intent login = nextStarted();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }

  @Test
  public void leavingSplashBeforeItsDelayOpensNoScreen() {
    // The splash is destroyed before its delay runs out, so its pending start must not fire
    // afterwards.
    Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
    settle(2500);
    assertEquals(null, nextStarted());
  }

  @Test
  public void signedInUserGoesFromSplashToMainTabsWithTeamsLoaded() throws Exception {
    signUp("Starter");
    // Starting from an empty team list, the wait below passes only once the launch has loaded
    // teams.
    TeamUtils.feedTeamList(new ArrayList<>());
    launch(SplashActivity.class);
    settle(2500);
    TestSupport.idleUntil(() -> !TeamUtils.getTeams().isEmpty());
    Intent main = nextStarted();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    MainActivity activity = launch(MainActivity.class, main);
    // For a signed-in user, the next start is the notification permission request and not the
    // login screen.
    assertEquals("the notification prompt, no login", "android.content.pm.action.REQUEST_PERMISSIONS",
        nextStarted().getAction());
    assertFalse(activity.isFinishing());
    // The main screen must be fully shown, with all five tabs in its tab layout.
    assertEquals(5, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
  }
}
