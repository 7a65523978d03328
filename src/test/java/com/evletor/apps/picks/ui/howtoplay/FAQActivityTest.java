/*
 * Checks the toolbar menus of three Main tabs. The Home menu opens settings and the rules page,
 * the Results tab opens the results FAQ, and the Leaderboard tab opens its FAQ. For each page,
 * assertPage catches the intent Main started and launches FAQActivity from it by hand. It then
 * checks that the web view's last loaded URL is PAGES plus the page file, and that the toolbar
 * text contains the title.
 */
package com.evletor.apps.picks.ui.howtoplay;

import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.activities.SettingsActivity;
import com.evletor.apps.picks.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
  /**
   * Base for every page URL; each page's file name is appended to it.
   */
  private static final String PAGES = "https://app.sportsgame.example:1337/public/";

  @Test
  public void menusOfHomeResultsAndLeaderboardOpenSettingsAndTheirPages() throws Exception {
    TestSupport.signUp("Fan");
    MainActivity main = launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    settle(1000);
    // Drains the intents Main started at launch, so later nextStarted calls see only those from
    // menu taps.
    while (nextStarted() != null) { } // what Main starts on its own

    assertTrue(shadowOf(main).clickMenuItem(R.id.action_home_settings));
    assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertPage(main, R.id.action_home_information, "How to Play Picks", "rules_dark.html");

    // Tab 2 is used as the Results tab; settle lets the switch finish before its menu item is
    // clicked.
    main.tabViewPager.setCurrentItem(2);
    settle(500);
    assertPage(main, R.id.action_home_information, "Results FAQ", "faq_results_dark.html");

    main.tabViewPager.setCurrentItem(3);
    settle(500);
    // The Leaderboard tab uses its own menu item id, action_faq, not action_home_information.
    assertPage(main, R.id.action_faq, "Leaderboard Picks", "faq_leaderboard_dark.html");
  }

  private static void assertPage(MainActivity main, int menuItem, String title, String page) {
    // clickMenuItem must report the item as handled.
    assertTrue(shadowOf(main).clickMenuItem(menuItem));
    Intent intent = nextStarted();
    assertEquals(FAQActivity.class.getName(), intent.getComponent().getClassName());
    // Robolectric only records started activities, so FAQActivity is launched here from the caught
    // intent to inspect its page.
    FAQActivity faq = launch(FAQActivity.class, intent);
    assertEquals(PAGES + page, shadowOf(faq.howToPlayWebView).getLastLoadedUrl());
    assertTrue(texts(faq.findViewById(R.id.toolbar)).contains(title));
  }
}
