/*
 * Launches the season-over screen and checks that its visible texts are exactly the heading and
 * the thank-you line, in that order, and that its image is shown.
 */
package com.evletor.apps.picks.ui.countdown;

import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.evletor.apps.picks.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeasonOverActivityTest {
  @Test
  public void showsItsStaticScreen() {
    Application app = RuntimeEnvironment.getApplication();
    SeasonOverActivity screen =
        launch(SeasonOverActivity.class, SeasonOverActivity.Companion.getStartIntent(app));
    // The comparison is exact and ordered, so any added, removed or reordered visible text fails
    // the test.
    assertEquals(Arrays.asList("The season is over", "Thanks for playing! See you next season."),
        texts(screen.getWindow().getDecorView()));
    assertTrue(screen.findViewById(R.id.imageView3).isShown());
  }
}
