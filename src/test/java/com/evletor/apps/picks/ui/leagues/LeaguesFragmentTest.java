/*
 * Drives the Leagues tab, as an owner and as a member, through its dialogs and toolbar menu,
 * against the backend. Set-up comes from LeagueScreens. The local dialog waits 100 ms before
 * taking the latest alert, and fill types into one field and confirms. The owner test creates two
 * leagues, switches between them and follows a shared invite code back to its league. The other
 * two rename and delete a league, and show that a member can only exit. Each of those two ends
 * with the refetched user's leagues list empty.
 */
package com.evletor.apps.picks.ui.leagues;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.createLeague;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.invite;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.join;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.openLeaguesTab;
import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.standings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.parse.ParseUser;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaguesFragmentTest {
  @Test
  public void ownerCreatesLeaguesSwitchesAndSharesAnInvite() throws Exception {
    // The owner gets week and season standings rows with 5 points before the tab opens.
    standings(signUp("Olive Owner"), 5);
    LeaguesFragment tab = openLeaguesTab();
    // With no league yet, the tab shows the create-league view.
    idleUntil(() -> tab.createLeague.isShown());

    tab.createLeague.findViewById(R.id.create_league_button).performClick();
    // An empty name is rejected with a toast, shown before fill returns.
    fill(dialog(), R.id.league_name, "");
    assertEquals("League name cannot be empty", ShadowToast.getTextOfLatestToast());
    tab.createLeague.findViewById(R.id.create_league_button).performClick();
    fill(dialog(), R.id.league_name, "First");
    idleUntil(() -> tab.leagueNameLabel.isShown() && name(tab).equals("First"));
    // The new league has only its owner, so the count reads "1 Player".
    idleUntil(() -> tab.numberOfPlayersTextView.getText().toString().equals("1 Player"));

    tab.leagueNameLabel.performClick();
    // The neutral button of the league-name dialog leads to creating another league.
    dialog().getButton(BUTTON_NEUTRAL).performClick();
    fill(dialog(), R.id.league_name, "Second");
    // The leagues dialog can still list an older set, so it is reopened until both leagues appear.
    AlertDialog leagues = leaguesDialog(tab, 2);
    ListView list = leagues.getListView();
    // The list order is not fixed, so the row that reads "Second" is found first.
    int second = list.getItemAtPosition(0).toString().equals("Second") ? 0 : 1;
    list.performItemClick(null, second, second);
    leagues.getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> name(tab).equals("Second"));

    tab.requireView().findViewById(R.id.invite_friend_label).performClick();
    // Confirms the invite dialog. Other intents may be started before the share chooser, so the
    // wait skips until a chooser intent appears.
    dialog().getButton(BUTTON_POSITIVE).performClick();
    Intent[] chooser = new Intent[1];
    idleUntil(() -> (chooser[0] = nextStarted()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
    Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    String text = share.getStringExtra(Intent.EXTRA_TEXT);
    // The code is everything after "code=". For example, "join code=Ab12" gives "Ab12".
    String code = text.substring(text.indexOf("code=") + 5);
    // include=league embeds the league in the Invite read, so its name can be checked.
    JSONObject invite = master("GET", "/classes/Invite/" + code + "?include=league", null);
    assertEquals("Second", invite.getJSONObject("league").getString("leagueName"));
  }

  @Test
  public void ownerRenamesAndDeletesTheLeague() throws Exception {
    signUp("Rita Renamer");
    League league = createLeague("Old name");
    LeaguesFragment tab = openLeaguesTab();
    idleUntil(() -> name(tab).equals("Old name"));

    shadowOf(tab.requireActivity()).clickMenuItem(R.id.action_league_settings);
    // For the owner, the settings dialog's negative button leads to the rename dialog.
    dialog().getButton(BUTTON_NEGATIVE).performClick();
    fill(dialog(), R.id.league_name_edit_text, "New name");
    idleUntil(() -> name(tab).equals("New name"));
    // The fetch confirms the new name was saved on the server, not only shown.
    league.fetch();
    assertEquals("New name", league.getLeagueName());

    shadowOf(tab.requireActivity()).clickMenuItem(R.id.action_league_settings);
    // The first positive button starts the delete and the second confirms it.
    dialog().getButton(BUTTON_POSITIVE).performClick();
    dialog().getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> tab.createLeague.isShown());
    // The current user is refetched so getLeagues reflects the server after the delete.
    ParseUser.getCurrentUser().fetch();
    assertTrue(User.getUser().getLeagues().isEmpty());
  }

  @Test
  public void memberCanOnlyLeaveTheLeague() throws Exception {
    signUp("Owen Owner");
    // The owner creates the league and an invite, then logs out so a second user can sign up and
    // join with the code.
    String code = invite(createLeague("Club"));
    ParseUser.logOut();
    signUp("Mia Member");
    join(code);
    LeaguesFragment tab = openLeaguesTab();
    idleUntil(() -> name(tab).equals("Club"));

    shadowOf(tab.requireActivity()).clickMenuItem(R.id.action_league_settings);
    AlertDialog settings = dialog();
    // A member's settings dialog has no visible negative button, and its positive button reads
    // "Exit".
    assertFalse(settings.getButton(BUTTON_NEGATIVE).isShown());
    assertEquals("Exit", settings.getButton(BUTTON_POSITIVE).getText().toString());
    settings.getButton(BUTTON_POSITIVE).performClick();
    dialog().getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> tab.createLeague.isShown());
    ParseUser.getCurrentUser().fetch();
    assertTrue(User.getUser().getLeagues().isEmpty());
  }

  private static String name(LeaguesFragment tab) {
    return tab.leagueNameLabel.getText().toString();
  }

  /**
   * The pause lets a newly opened dialog show before the latest alert is taken.
   */
  private static AlertDialog dialog() {
    settle(100);
    return LeagueScreens.dialog();
  }

  /**
   * Sets the field, confirms with the positive button, then pauses so the result can appear.
   */
  private static void fill(AlertDialog dialog, int field, String text) {
    ((EditText) dialog.findViewById(field)).setText(text);
    dialog.getButton(BUTTON_POSITIVE).performClick();
    settle(100);
  }

  /** Taps the league name until the "Your leagues" dialog lists {@code count} leagues. */
  private static AlertDialog leaguesDialog(LeaguesFragment tab, int count) {
    // On each pass, an open dialog that lists count leagues ends the wait. Otherwise the dialog is
    // dismissed and the name is tapped again; the first pass only opens it.
    AlertDialog[] shown = new AlertDialog[1];
    idleUntil(() -> {
      if (shown[0] != null) {
        ListView list = shown[0].getListView();
        if (list.getCount() == count) return true;
        shown[0].dismiss();
        settle(200);
      }
      tab.leagueNameLabel.performClick();
      shown[0] = dialog();
      return false;
    });
    return shown[0];
  }
}
