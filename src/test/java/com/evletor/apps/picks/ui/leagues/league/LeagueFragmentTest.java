/*
 * Tests the weekly (page 1) and season (page 2) standings lists of a league that has one owner and
 * one member. Each user gets a row for the current week and a row for week -1, and the season page
 * shows the -1 values. The owner sees the rows, opens a profile by tapping, and removes the member
 * by long-pressing and confirming. The test then checks the list shrinks and the member's
 * server-side leagues array is empty.
 */
package com.evletor.apps.picks.ui.leagues.league;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.createLeague;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.dialog;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.invite;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.join;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.openLeaguesTab;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.page;
import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.standings;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.week;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.leagues.LeaguesFragment;
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity;
import com.parse.ParseUser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeagueFragmentTest {
  /**
   * Set by ownerOpensLeagues so a test can later read the kicked member's user record by objectId.
   */
  private User member;

  /** An owner and a member with week and season rows; the owner is signed in again. */
  private LeaguesFragment ownerOpensLeagues() throws Exception {
    User owner = signUp("Otto Owner");
    // Points are week 4 and season 8 for the owner, week 2 and season 6 for the member, so each
    // page's values show which rows it loaded.
    standings(owner, week(), 4);
    standings(owner, -1, 8);
    League league = createLeague("Standings League");
    String code = invite(league);
    ParseUser.logOut();
    member = signUp("Meg Member");
    standings(member, week(), 2);
    standings(member, -1, 6);
    join(code);
    ParseUser.logOut();
    ParseUser.logIn(owner.getUsername(), "password1");
    return openLeaguesTab();
  }

  @Test
  public void weeklyStandingsOpenProfilesAndTheOwnerKicksAMember() throws Exception {
    LeaguesFragment tab = ownerOpensLeagues();
    LeagueFragment weekly = page(tab, 1);
    // Waits for one row per user. The player count label sits on the parent tab, not on the page.
    idleUntil(() -> rows(weekly).size() == 2);
    idleUntil(() -> label(tab).equals("2 Players"));
    List<String> shown = texts(weekly.recyclerView);
    // Passing the shown texts as the message prints the whole list when the check fails.
    assertTrue(shown.toString(), shown.containsAll(List.of("Otto Owner", "4", "Meg Member", "2")));

    // Index 1 is taken as the member's row, the same row the kick below removes.
    rows(weekly).get(1).performClick();
    assertEquals(UserProfileActivity.class.getName(), nextStarted().getComponent().getClassName());

    // Counts dialogs before long-pressing the owner's own row (index 0). An unchanged count after
    // settling means no remove prompt opened.
    int dialogs = ShadowDialog.getShownDialogs().size();
    rows(weekly).get(0).performLongClick();
    settle(100);
    assertEquals("the owner cannot remove themselves", dialogs,
        ShadowDialog.getShownDialogs().size());
    rows(weekly).get(1).performLongClick();
    settle(100);
    AlertDialog confirm = dialog();
    confirm.getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> rows(weekly).size() == 1);
    assertFalse(texts(weekly.recyclerView).contains("Meg Member"));
    // The member's user record must have an empty leagues array, so the kick changed server data
    // and not only the list.
    assertEquals("[]", master("GET", "/users/" + member.getObjectId(), null)
        .optJSONArray("leagues").toString());
  }

  @Test
  public void seasonListReloadsSeasonRowsAfterAKick() throws Exception {
    LeaguesFragment tab = ownerOpensLeagues();
    LeagueFragment season = page(tab, 2);
    idleUntil(() -> rows(season).size() == 2);
    assertTrue(texts(season.recyclerView).containsAll(List.of("8", "6")));

    // After the kick only the owner's season value 8 should remain. The absence of the weekly 4
    // shows the season page reloaded season rows, not weekly ones.
    rows(season).get(1).performLongClick();
    settle(100);
    dialog().getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> rows(season).size() == 1);
    List<String> shown = texts(season.recyclerView);
    assertTrue(shown.toString(), shown.contains("8") && !shown.contains("4"));
  }

  private static String label(LeaguesFragment tab) {
    return ((TextView) tab.requireView().findViewById(R.id.number_of_players_text_view))
        .getText().toString();
  }

  /**
   * Collects only attached children, in on-screen order.
   */
  private static List<View> rows(LeagueFragment page) {
    RecyclerView list = page.recyclerView;
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
    return rows;
  }
}
