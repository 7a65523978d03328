/*
 * Robolectric test that writes picks for the current week's first two games straight to the
 * backend, then opens the league's games page as the owner and checks each row's pick counts,
 * score, result state and pull-to-refresh reload. Picks go to the Pick class as pointer objects
 * through master-key calls, so the screen only sees them by loading from the server. Two users are
 * signed up in turn with a log-out between them, and the owner logs in again before the page
 * opens. Rows are found by their two team names, not by adapter position.
 */
package com.evletor.apps.picks.ui.leagues.games;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.createLeague;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.invite;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.join;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.openLeaguesTab;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.page;
import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.week;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;
import com.parse.ParseUser;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeagueGamesFragmentTest {
  @Test
  public void resultsWeekGamesShowPicksPerSideAndRefreshOnPull() throws Exception {
    // The where clause is URL-encoded JSON that keeps only games of week(). order=gameTime makes
    // index 0 and 1 the two earliest games, and include expands the team pointers so their
    // objectId and displayName can be read.
    String where = URLEncoder.encode("{\"week\":" + week() + "}", StandardCharsets.UTF_8);
    JSONArray games = master("GET", "/classes/Game?order=gameTime&include=homeTeam,awayTeam&where="
        + where, null).getJSONArray("results");
    JSONObject first = games.getJSONObject(0);
    JSONObject second = games.getJSONObject(1);
    // Uses >=, so a tied game counts as a home win for the win/loss container checks below.
    boolean homeWon = first.getInt("homeScore") >= first.getInt("awayScore");

    User owner = signUp("Gil Games");
    String code = invite(createLeague("Games League"));
    // Both users pick the home side of the first game, so the row should show "2" for home and "0"
    // for away.
    pick(owner, first, "homeTeam");
    ParseUser.logOut();
    User member = signUp("Pam Picker");
    join(code);
    pick(member, first, "homeTeam");
    ParseUser.logOut();
    // Logs the owner back in with the same password every test here uses, so the page opens as the
    // league owner.
    ParseUser.logIn(owner.getUsername(), "password1");

    LeagueGamesFragment page = page(openLeaguesTab(), 0);
    // Rows bind asynchronously, so this waits until the first game's row is laid out and already
    // shows both picks.
    idleUntil(() -> row(page, first) != null && text(row(page, first), R.id.home_team_gamble_users).equals("2"));
    View row = row(page, first);
    assertEquals("0", text(row, R.id.away_team_gamble_users));
    assertEquals(2, ((RecyclerView) row.findViewById(R.id.home_team_gambling_users_recycler_view))
        .getAdapter().getItemCount());
    assertEquals(String.valueOf(first.getInt("homeScore")), text(row, R.id.results_home_team_score));
    assertEquals("Final", text(row, R.id.results_winloss_icon));
    // The first game has picks, so its selection line and win or loss container show. The second
    // game has none yet, so it shows the unselected container.
    assertTrue(row.findViewById(R.id.right_container_selection_line).isShown());
    assertEquals(homeWon, row.findViewById(R.id.result_win_container).isShown());
    assertEquals(!homeWon, row.findViewById(R.id.result_lost_container).isShown());
    assertTrue(row(page, second).findViewById(R.id.result_unselected_container).isShown());
    assertFalse(page.emptyLayoutView.isShown());

    // This pick is made after the page has loaded, so only the refresh below can bring it onto the
    // screen.
    pick(member, second, "awayTeam");
    SwipeRefreshLayout swipe = page.swipeRefreshLayout;
    // Reads SwipeRefreshLayout's private mListener to get the listener the fragment registered.
    // setRefreshing(true) only shows the spinner and never calls onRefresh itself.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    swipe.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    idleUntil(() -> row(page, second) != null && text(row(page, second), R.id.away_team_gamble_users).equals("1"));
    // The fragment is expected to clear the spinner once its reload finishes.
    idleUntil(() -> !swipe.isRefreshing());
  }

  /** A pick the user made for one side of the game (stored as the backend stores it). */
  private static void pick(User user, JSONObject game, String side) throws Exception {
    // Posts with the master key, so the write does not depend on who is currently signed in.
    master("POST", "/classes/Pick", new JSONObject()
        .put("owner", pointer("_User", user.getObjectId()))
        .put("game", pointer("Game", game.getString("objectId")))
        .put("pickedTeam", pointer("Team", game.getJSONObject(side).getString("objectId"))));
  }

  /**
   * Builds the Parse REST pointer form: __type Pointer, the class name and the object id.
   */
  private static JSONObject pointer(String type, String id) throws Exception {
    return new JSONObject().put("__type", "Pointer").put("className", type).put("objectId", id);
  }

  /**
   * Scans only children that are currently attached, so a game whose row is not laid out gives
   * null. A row matches only when both the home and the away display names equal the game's.
   * JSONException is rethrown as AssertionError so the helper works inside idleUntil lambdas.
   */
  private static View row(LeagueGamesFragment page, JSONObject game) {
    RecyclerView list = page.recyclerView;
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      try {
        if (text(row, R.id.results_home_team_name).equals(game.getJSONObject("homeTeam").getString("displayName"))
            && text(row, R.id.results_away_team_name).equals(game.getJSONObject("awayTeam").getString("displayName"))) {
          return row;
        }
      } catch (org.json.JSONException e) {
        throw new AssertionError(e);
      }
    }
    return null;
  }

  /**
   * Assumes the view with this id is a TextView. Any other view type throws ClassCastException.
   */
  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
