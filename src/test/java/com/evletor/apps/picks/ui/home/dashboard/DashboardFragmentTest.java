/*
 * Tests the dashboard page inside the home tab of MainActivity. Backend rows are written with
 * master-key calls, and a live game is set in the realtime database. The first test uses a
 * verified user with the top current-week standing and a third-place podium. It covers the week
 * data sticky event, the motivation, winner and timer cards, upcoming and live games, last week's
 * winners, and pull to refresh. It also checks that the motivation text comes back when the
 * activity is stopped and resumed. The second test covers the three outcomes of the verify-email
 * dialog. The third covers a user with a pick, whose live game marks the picked side and whose
 * countdown card is hidden. dashboard() finds the fragment, and liveGame() builds the live game
 * map that the list renders.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.rival;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.standing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.ui.home.HomeFragment;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity;
import com.evletor.apps.picks.ui.winnercard.GetCardCodeActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

  @Test
  public void showsWeekGamesCardsWinnersAndLiveGames() throws Exception {
    ParseUser me = signUp("Dana Dash");
    // Marking the email verified keeps the verify-email card hidden, which is checked below.
    master("PUT", "/users/" + me.getObjectId(), new JSONObject().put("emailVerified", true));
    Map<String, Object> week = ParseCloud.callFunction("getCurrentWeekData", new HashMap<>());
    // The cloud function returns the week numbers as Integer values, so these casts depend on that
    // type.
    int current = (Integer) week.get("weekNumber");
    int results = (Integer) week.get("resultsWeekNumber");
    JSONObject owner = pointer("_User", me.getObjectId());
    // The current epoch second serves as a large totalCorrect value. The rival below gets one more
    // in the previous week.
    int top = (int) (System.currentTimeMillis() / 1000);
    String standing = master("POST", "/classes/Standings", new JSONObject().put("owner", owner)
        .put("week", current).put("points", 30).put("totalCorrect", top)).getString("objectId");
    // The week before, a rival is ahead: only the current week may rank the card.
    standing(me.getObjectId(), current - 1, top, 30);
    rival(current - 1, top + 1);
    // The podium row is tied to the results week and to the standing, and it supplies the place 3
    // carried by the winner card's intent. The finally block deletes it.
    String podium = master("POST", "/classes/Podium", new JSONObject().put("week", results)
        .put("place", 3).put("winner", owner).put("standings", pointer("Standings", standing)))
        .getString("objectId");
    // Replaces the whole currentGames node with one live game under the key g8a.
    FirebaseDatabase.getInstance().getReference("currentGames").setValue(Map.of("g8a", liveGame("BUF", "KC")));
    // Clearing the sticky event makes the wait below see only the event posted by this launch.
    EventBus.getDefault().removeStickyEvent(WeekDataEvent.class);
    try {
      // The controller is kept so the lifecycle can be driven through pause, stop and resume
      // later.
      ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
          MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
      DashboardFragment dashboard = dashboard(app.get());

      idleUntil(() -> EventBus.getDefault().getStickyEvent(WeekDataEvent.class) != null);
      WeekDataEvent event = EventBus.getDefault().getStickyEvent(WeekDataEvent.class);
      assertEquals(current, event.getCurrentWeekNumber());
      assertEquals(results, event.getResultsWeekNumber());
      assertEquals(week.get("leaderboardWeekNumber"), event.getLeaderBoardWeekNumberInt());

      idleUntil(() -> dashboard.cardMotivationContainer.isShown() && dashboard.cardWinner.isShown()
          && dashboard.cardDoublePrizeContainer.isShown() && dashboard.viewCardTimer.isShown()
          && dashboard.currentGamesTitle.isShown());
      assertFalse(dashboard.cardVerifyEmailContainer.isShown());
      assertTrue(dashboard.viewTextMotivation.getText().toString().startsWith("You're in 1st place.\n"));
      assertTrue(dashboard.viewTimerText.getText().toString()
          .endsWith("minutes to make your pick for the next game. Get those picks in!"));

      // Upcoming games: the week's games not started yet, in kickoff order.
      List<Game> upcoming = Game.getQuery().whereEqualTo("week", current).whereGreaterThan("gameTime", new Date())
          .include("homeTeam").include("awayTeam").include("stadium").orderByAscending("gameTime").find();
      Game first = upcoming.get(0);
      String stadium = first.getStadium().getString("name");
      RecyclerView games = dashboard.upcomingGamesRecyclerView;
      // Waiting for both the row count and the stadium text makes sure rows are bound to data, not
      // just laid out.
      idleUntil(() -> games.getChildCount() == upcoming.size() && texts(games).contains(stadium));
      View row = games.getChildAt(0);
      List<String> rowTexts = texts(row);
      Team away = (Team) first.getAwayTeam();
      assertTrue(rowTexts.toString(), rowTexts.containsAll(List.of(away.getDisplayName(),
          ((Team) first.getHomeTeam()).getDisplayName(), first.getTvStationInfo(), first.getForecast())));
      // The away logo must carry a filter of the away team's primary color with SRC_ATOP.
      assertEquals(new PorterDuffColorFilter(Color.parseColor(away.getPrimaryColorHex()), PorterDuff.Mode.SRC_ATOP),
          ((ImageView) row.findViewById(R.id.away_team_logo_color)).getColorFilter());

      // Live game from the realtime database.
      List<String> liveTexts = texts(dashboard.currentGamesRecyclerView);
      // The map from liveGame renders as follows: quarter "2nd" shows as "2ND", down 3 with
      // yardsToGo "6" shows as "3RD & 6", and the scores show as 7 for the away team and 3 for the
      // home team.
      assertTrue(liveTexts.toString(), liveTexts.containsAll(List.of("Buffalo", "7", "Kansas City", "3",
          "2ND", "08:42", "3RD & 6", "Field goal is good from 41 yards")));
      // No pick of mine names either team, so neither ribbon marks a side.
      View live = dashboard.currentGamesRecyclerView.getChildAt(0);
      assertFalse(live.findViewById(R.id.left_ribbon).isShown());
      assertFalse(live.findViewById(R.id.right_ribbon).isShown());

      // Last week's winners include me; a row opens the profile, the winner card the prize code.
      RecyclerView winners = dashboard.lasWeekWinnersRecyclerView;
      idleUntil(() -> texts(winners).contains("@" + me.getUsername()));
      // Clicking a winner row must start the user profile screen.
      winners.getChildAt(winners.getChildCount() - 1).performClick();
      assertEquals(UserProfileActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
      // The click listener is attached only after the data loads, so clicking earlier would do
      // nothing.
      idleUntil(() -> dashboard.cardWinner.hasOnClickListeners());
      dashboard.cardWinner.performClick();
      Intent card = TestSupport.nextStarted();
      assertEquals(GetCardCodeActivity.class.getName(), card.getComponent().getClassName());
      // The place comes from the podium row (3). The week is the current week, not the results
      // week the podium was stored under.
      assertEquals(3, card.getIntExtra("place", 0));
      assertEquals(current, card.getIntExtra("week", 0));

      // Pull to refresh loads the week again and ends the spinner.
      EventBus.getDefault().removeStickyEvent(WeekDataEvent.class);
      SwipeRefreshLayout swipe = dashboard.swipeRefreshView;
      TestSupport.pullToRefresh(swipe);
      idleUntil(() -> !swipe.isRefreshing() && EventBus.getDefault().getStickyEvent(WeekDataEvent.class) != null);

      // Leaving the app and coming back ranks the same week again.
      settle(500);
      // Clearing the text first means non-empty text after the lifecycle round trip proves the
      // dashboard ranked the week again.
      dashboard.viewTextMotivation.setText("");
      app.pause().stop().restart().start().resume();
      idleUntil(() -> dashboard.viewTextMotivation.length() > 0);
      assertTrue(dashboard.viewTextMotivation.getText().toString().startsWith("You're in 1st place.\n"));
    } finally {
      // Removes the podium and the current-week standing this test created, even if an assertion
      // failed.
      master("DELETE", "/classes/Podium/" + podium, null);
      master("DELETE", "/classes/Standings/" + standing, null);
    }
  }

  @Test
  public void verifyEmailCardResendsToAValidAddressOnly() throws Exception {
    ParseUser me = signUp("Vera Verify");
    MainActivity activity = launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    DashboardFragment dashboard = dashboard(activity);
    idleUntil(() -> dashboard.cardVerifyEmailContainer.isShown());

    // A malformed address is rejected with the invalid-email toast. The assertion is immediate
    // because resend() has already waited.
    resend(dashboard, "not-an-email");
    assertEquals(dashboard.invalidEmailMessage, ShadowToast.getTextOfLatestToast());

    resend(dashboard, me.getEmail());
    // A valid address gives the success toast, and the server records when the email was sent.
    idleUntil(() -> dashboard.resendVerificationEmailMessage.equals(ShadowToast.getTextOfLatestToast()));
    JSONObject stored = master("GET", "/users/" + me.getObjectId(), null);
    assertTrue(stored.toString(), stored.has("lastVerificationEmailSent"));

    // A well-formed address that differs from the account's email leads to the problem toast.
    resend(dashboard, "nobody." + me.getEmail());
    idleUntil(() -> dashboard.problemResendingVerificationEmailMessage.equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void userWithPicksSeesNoCountdownAndThePickedSideOfALiveGame() throws Exception {
    ParseUser me = signUp("Pat Picker");
    // The explicit type argument lets .get be called on the returned map without a cast.
    int current = (Integer) ParseCloud.<Map<String, Object>>callFunction("getCurrentWeekData", new HashMap<>())
        .get("weekNumber");
    Game game = Game.getQuery().whereEqualTo("week", current).include("awayTeam").include("homeTeam")
        .orderByAscending("gameTime").getFirst();
    Team away = (Team) game.getAwayTeam();
    ParseObject pick = ParseObject.create("Pick");
    pick.put("owner", me);
    pick.put("game", game);
    // Picking the away team is what should mark the left ribbon of the live game.
    pick.put("pickedTeam", away);
    pick.save();
    // The live game uses the picked game's team abbreviations, with the away team in the away
    // slot.
    FirebaseDatabase.getInstance().getReference("currentGames").setValue(
        Map.of("g8b", liveGame(away.getAbbreviation(), ((Team) game.getHomeTeam()).getAbbreviation())));

    DashboardFragment dashboard = dashboard(launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication())));
    idleUntil(() -> dashboard.currentGamesRecyclerView.getChildCount() == 1);
    View row = dashboard.currentGamesRecyclerView.getChildAt(0);
    assertTrue(row.findViewById(R.id.left_ribbon).isShown());
    assertFalse(row.findViewById(R.id.right_ribbon).isShown());
    // A user who has picks sees no countdown card.
    assertFalse(dashboard.viewCardTimer.isShown());
  }

  /**
   * Each value feeds a text the first test asserts. The yard line side and possession use the
   * given team codes, and the start time is now.
   */
  private static Map<String, Object> liveGame(String away, String home) {
    Map<String, Object> live = new HashMap<>();
    live.put("homeTeamCode", home);
    live.put("awayTeamCode", away);
    live.put("clock", "08:42");
    live.put("quarter", "2nd");
    live.put("awayScore", 7);
    live.put("homeScore", 3);
    live.put("down", 3);
    live.put("yardsToGo", "6");
    live.put("yardlineNumber", 34);
    live.put("yardlineSide", home);
    live.put("possession", away);
    live.put("unixStartTime", System.currentTimeMillis());
    live.put("latestPlays", Map.of("p1", "Field goal is good from 41 yards"));
    return live;
  }

  private static void resend(DashboardFragment dashboard, String email) {
    // Resetting first makes the latest toast belong to this attempt.
    ShadowToast.reset();
    dashboard.cardVerifyEmailContainer.performClick();
    // Relies on the click having already opened an AlertDialog, which is then the latest dialog.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText input = findEditText(dialog.findViewById(android.R.id.content));
    input.setText(email);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle(100);
  }

  /**
   * Depth-first search that returns the first EditText in child order, or null if there is none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }


  /**
   * Searches only the child fragments of HomeFragment, so it must be called after the activity is
   * launched and the home tab is attached. Other tests in the package can reuse it.
   */
  static DashboardFragment dashboard(FragmentActivity activity) {
    for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
      if (tab instanceof HomeFragment) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
          if (page instanceof DashboardFragment) return (DashboardFragment) page;
        }
      }
    }
    throw new AssertionError("no dashboard in the Home tab");
  }

  /**
   * Builds a Parse pointer in the JSON form the REST endpoints expect for relation columns.
   */
  private static JSONObject pointer(String className, String id) throws Exception {
    return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
  }
}
