package com.evletor.apps.picks;

import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.evletor.apps.picks.ui.login.LoginActivity;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.splash.SplashActivity;
import com.parse.ParseUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void signedOutUserGoesFromSplashThroughMainToLogin() {
    assertEquals(null, ParseUser.getCurrentUser());
    launch(SplashActivity.class);
    settle(2500);
    Intent main = nextStarted();
    assertNotNull("splash starts a screen after its delay", main);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    launch(MainActivity.class, main);
    Intent login = nextStarted();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }
}
