/*
 * Checks the five onboarding pages. Each page's label, description and image must match the arrays
 * below, and the Skip button text must fit the page. The test then checks that Next on the last
 * page or Skip on any page opens the main screen and finishes onboarding.
 */
package com.evletor.apps.picks.ui.onboarding;

import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
  /**
   * The three arrays share one index per page, from 0 to 4.
   */
  private static final int[] IMAGES = {R.drawable.picks_logo, R.drawable.onboard_ces_branch_leagues,
      R.drawable.onboard_upcoming_games, R.drawable.onboard_team_news, R.drawable.onboard_play_by_play};
  private static final int[] LABELS = {R.string.label_whats_new, R.string.label_ces_branch_leagues,
      R.string.label_upcoming_game_info, R.string.label_your_teams_news,
      R.string.label_play_by_play_updates};
  private static final int[] DESCRIPTIONS = {R.string.description_whats_new,
      R.string.description_ces_branch_leagues, R.string.description_upcoming_game_info,
      R.string.description_your_teams_news, R.string.description_play_by_play_updates};

  @Test
  public void nextWalksFivePagesThenOpensMain() {
    OnBoardingActivity screen = open();
    Button next = screen.findViewById(R.id.next_button);
    Button skip = screen.findViewById(R.id.skip_button);
    for (int page = 0; page < 5; page++) {
      // Finds each page's fragment by the "android:switcher:<container id>:<position>" tag that
      // the pager adapter gives it.
      View view = screen.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.container + ":" + page).getView();
      assertEquals(screen.getString(LABELS[page]), text(view, R.id.section_label));
      assertEquals(screen.getString(DESCRIPTIONS[page]), text(view, R.id.section_description));
      ImageView image = view.findViewById(R.id.section_img);
      // The image is set as the view's background, so the drawable's source resource id is
      // compared.
      assertEquals(IMAGES[page], shadowOf(image.getBackground()).getCreatedFromResId());
      // Page 0 hides its image, and Skip reads "Skip" there and "Skip what's new" on later pages.
      assertEquals(page == 0 ? View.GONE : View.VISIBLE, image.getVisibility());
      assertEquals(page == 0 ? "Skip" : "Skip what's new", skip.getText().toString());
      assertEquals("Next", next.getText().toString());
      // The fifth tap moves past the last page and must open the main screen.
      next.performClick();
      settle(100);
    }
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void skipOpensMain() {
    OnBoardingActivity screen = open();
    screen.findViewById(R.id.skip_button).performClick();
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }

  private static OnBoardingActivity open() {
    // A plain activity provides the context that getNewIntent needs.
    Activity from = Robolectric.buildActivity(Activity.class).create().get();
    return launch(OnBoardingActivity.class, OnBoardingActivity.getNewIntent(from));
  }

  private static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }
}
