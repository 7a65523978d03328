/*
 * Launches the countdown screen and lets it run briefly. It then checks that the heading is the
 * only visible text and that the timer text stays empty.
 */
package com.evletor.apps.picks.ui.countdown;

import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest {
  @Test
  public void afterTheFixedSeasonStartTheTimerStaysBlank() {
    Application app = RuntimeEnvironment.getApplication();
    CountdownActivity screen =
        launch(CountdownActivity.class, CountdownActivity.Companion.getStartIntent(app));
    // Waiting lets the timer callbacks run, so the empty timer checked below is the state after
    // ticking rather than before the first tick.
    settle(2500);
    // The start date is fixed at 2022-09-08; once it has passed the ticks set no text.
    assertEquals(Arrays.asList("The season starts in"), texts(screen.getWindow().getDecorView()));
    assertEquals("", screen.timer.getText().toString());
  }
}
