/*
 * Robolectric tests of the Results tab. The first test saves away-side picks for a finished week,
 * then checks each week page's rows, colours, totals and tiebreakers, and how a rebound row
 * behaves. The second finishes one week's games through master-key REST calls and checks that the
 * Results page, both leaderboard pages, a player's profile and the Podium row all agree on the
 * score; its finally block restores the games and deletes the picks and podium rows so later tests
 * see the seeded data again. The helpers open the main screen on the Results tab, wait for a
 * week's child page to have a view, and read private fields of the result rows by reflection.
 */
package com.evletor.apps.picks.ui.result;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.picks.PicksFragmentTest;
import com.evletor.apps.picks.ui.result.week.ResultsRecyclerViewAdapter;
import com.evletor.apps.picks.ui.result.week.WeekResultsFragment;
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsFragmentTest {

  @Test
  public void weekPagesShowScoresPicksOutcomesTotalsAndTiebreakers() throws Exception {
    User user = PicksFragmentTest.signUp("Rhea Results");
    // Week 2 (finished): the away side picked in three games, none in the fourth.
    List<Game> games = ParseQuery.getQuery(Game.class).whereEqualTo("week", 2).include("awayTeam").find();
    // The dropped game gets no pick and shows as the no-pick row.
    games.removeIf(game -> ((Team) game.getAwayTeam()).getDisplayName().equals("San Francisco 49ers"));
    pickAwayTeams(user, games);
    // A Standings row created with the master key, its owner a Pointer to the user; its tiebreaker
    // of 50 is shown as "your answer" at 470.
    TestSupport.master("POST", "/classes/Standings", new JSONObject().put("week", 2).put("tiebreaker", 50)
        .put("points", 0).put("totalCorrect", 0).put("owner", new JSONObject()
            .put("__type", "Pointer").put("className", "_User").put("objectId", user.getObjectId())));

    ResultsFragment results = openResults();
    // Two pages, the last of them titled Last Week, and that page is the one selected.
    assertEquals(2, results.viewPager.getAdapter().getCount());
    assertEquals("Week 1", results.viewPager.getAdapter().getPageTitle(0));
    assertEquals("Last Week", results.viewPager.getAdapter().getPageTitle(1));
    assertEquals(1, results.viewPager.getCurrentItem());

    View page = week(results, 2).getView();
    RecyclerView list = page.findViewById(R.id.results_recycler);
    // Waits for all four rows and both tiebreaker answers, which load separately.
    idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
        && text(page, R.id.tiebreaker_correct_answer).equals("43")
        && text(page, R.id.tiebreaker_your_answer).equals("50"));
    TestSupport.settle(300);
    // In kick-off order: no pick, then won, lost, won (away side picked); shares of players per side.
    // The first row is headed by the day (shared by all four).
    assertEquals(Arrays.asList("San Francisco 49ers", "20", "Philadelphia Eagles", "23", "48%", "52%"),
        texts(list.findViewHolderForAdapterPosition(0).itemView).subList(1, 7));
    assertEquals(Arrays.asList("Miami Dolphins", "21", "Final", "Kansas City Chiefs", "14", "35%", "65%"),
        texts(list.findViewHolderForAdapterPosition(3).itemView));
    // One colour per row in kick-off order: grey for no pick, green for a win, red for a loss.
    int[] colours = {R.color.colorResultNoPickGrey, R.color.colorTimerBgGreen, R.color.colorTimerBgRed,
        R.color.colorTimerBgGreen};
    for (int i = 0; i < 4; i++) {
      View row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.row_result_container);
      assertEquals(ContextCompat.getColor(results.requireContext(), colours[i]), field(row, "centerColor"));
      // Only the three picked rows, 1 to 3, show their away side as selected.
      assertEquals(i > 0, field(row, "leftTeamSelected"));
    }
    // A won row bound again to the game with no pick, as when recycled, loses its side and label.
    ResultsRecyclerViewAdapter.ViewHolder won =
        (ResultsRecyclerViewAdapter.ViewHolder) list.findViewHolderForAdapterPosition(3);
    ((ResultsRecyclerViewAdapter) list.getAdapter()).onBindViewHolder(won, 0);
    View rebound = won.itemView.findViewById(R.id.row_result_container);
    assertEquals(ContextCompat.getColor(results.requireContext(), colours[0]), field(rebound, "centerColor"));
    assertEquals(false, field(rebound, "leftTeamSelected"));
    assertFalse(texts(won.itemView).contains("Final"));
    // Points are the winning scores of the correct picks: 35 + 21.
    assertEquals("Correct picks: 2", text(page, R.id.correct_picks_text));
    assertEquals("Total points: 56", text(page, R.id.user_points_text));

    // Week 1, no picks: nothing counts, only the correct tiebreaker shows.
    View first = week(results, 1).getView();
    // Week 1's page loads on its own, so this waits for its correct tiebreaker.
    idleUntil(() -> text(first, R.id.tiebreaker_correct_answer).equals("44"));
    assertEquals("Correct picks: 0", text(first, R.id.correct_picks_text));
    assertEquals("Total points: 0", text(first, R.id.user_points_text));
    assertEquals("--", text(first, R.id.tiebreaker_your_answer));

    // A week with no games shows the empty state.
    results.setupViewPager(4, 3);
    assertEquals("This Week", results.viewPager.getAdapter().getPageTitle(2));
    View empty = week(results, 4).getView().findViewById(R.id.empty_state_view);
    idleUntil(empty::isShown);
  }

  @Test
  public void finishedGamesScoreThePicksAlikeOnResultsLeaderboardsAndProfile() throws Exception {
    User user = LeaderboardWeeklyFragmentTest.signUp("Finn Finals", true);
    // Ordered by kick-off so that scores[i] lines up with the i-th game.
    List<Game> games = ParseQuery.getQuery(Game.class).whereEqualTo("week", 3).orderByAscending("gameTime").find();
    List<Pick> picks = pickAwayTeams(user, games);
    // {away, home}, the away side picked: won 27, lost, tied 24 (counts as won), won 31.
    int[][] scores = {{27, 20}, {10, 17}, {24, 24}, {31, 3}};
    // The seeded games and podium are shared with other tests, so the finally block always puts
    // them back.
    try {
      for (int i = 0; i < games.size(); i++) {
        TestSupport.master("PUT", "/classes/Game/" + games.get(i).getObjectId(), new JSONObject()
            .put("gameIsFinished", true).put("awayScore", scores[i][0]).put("homeScore", scores[i][1]));
      }
      View page = week(openResults(), 3).getView();
      // 27 + 24 + 31 = 82: the winning scores of the two wins and the tie; the lost game adds
      // nothing.
      idleUntil(() -> text(page, R.id.user_points_text).equals("Total points: 82"));
      assertEquals("Correct picks: 3", text(page, R.id.correct_picks_text));

      View weekly = LeaderboardWeeklyFragmentTest.leaderboardPage(0);
      idleUntil(() -> text(weekly, R.id.current_player_score).equals("82"));
      // After this click the user's own row is searched for among the list's attached children.
      weekly.findViewById(R.id.current_player_anchor_container).performClick();
      RecyclerView rows = weekly.findViewById(R.id.players_recycler);
      idleUntil(() -> own(rows, user) != null);
      own(rows, user).performClick();
      // The profile is launched from the intent recorded when the row was clicked.
      UserProfileActivity profile = launch(UserProfileActivity.class, TestSupport.nextStarted());
      idleUntil(() -> text(profile.findViewById(R.id.root_view), R.id.score).equals("Score: 82"));
      View season = LeaderboardWeeklyFragmentTest.leaderboardPage(1);
      idleUntil(() -> text(season, R.id.current_player_score).equals("82"));
      // The week 3 podium row for first place must name this user as winner.
      JSONObject first = TestSupport.master("GET", "/classes/Podium?where=" + URLEncoder.encode(
          "{\"week\":3,\"place\":1}", "UTF-8"), null).getJSONArray("results").getJSONObject(0);
      assertEquals(user.getObjectId(), first.getJSONObject("winner").getString("objectId"));
    } finally {
      // Deletes the picks first; the games are then reset to unfinished with zero scores.
      ParseObject.deleteAll(picks);
      for (Game game : games) {
        TestSupport.master("PUT", "/classes/Game/" + game.getObjectId(), new JSONObject()
            .put("gameIsFinished", false).put("awayScore", 0).put("homeScore", 0));
      }
      // Removes every week 3 podium row, including any written by this run.
      JSONArray podium = TestSupport.master("GET", "/classes/Podium?where=" + URLEncoder.encode("{\"week\":3}", "UTF-8"),
          null).getJSONArray("results");
      for (int i = 0; i < podium.length(); i++) {
        TestSupport.master("DELETE", "/classes/Podium/" + podium.getJSONObject(i).getString("objectId"), null);
      }
    }
  }

  /** The user's picks of the away side in each of {@code games}, saved. */
  private static List<Pick> pickAwayTeams(User user, List<Game> games) throws Exception {
    List<Pick> picks = new ArrayList<>();
    for (Game game : games) {
      Pick pick = new Pick();
      pick.setOwner(user);
      pick.setGame(game);
      pick.setPickedTeam(game.getAwayTeam());
      picks.add(pick);
    }
    ParseObject.saveAll(picks);
    return picks;
  }

  /** Opens Main as the app does and selects the Results tab. */
  private static ResultsFragment openResults() {
    MainActivity main = launch(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
    ResultsFragment results = (ResultsFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ResultsFragment).findFirst().get();
    idleUntil(() -> results.viewPager.getAdapter() != null);
    return results;
  }

  /**
   * Only children attached to the list are searched, so the row must already be laid out; returns
   * null if none matches.
   */
  private static View own(RecyclerView rows, User user) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (texts(rows.getChildAt(i)).contains("@" + user.getUsername())) return rows.getChildAt(i);
    }
    return null;
  }

  /** ResultCustomView keeps what it draws in private fields. */
  private static Object field(View view, String name) throws ReflectiveOperationException {
    Field field = view.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(view);
  }

  /**
   * Waits until the page for that week_number argument exists and has a view, because pages are
   * created only when the pager lays them out.
   */
  private static WeekResultsFragment week(ResultsFragment results, int week) {
    idleUntil(() -> results.getChildFragmentManager().getFragments().stream().anyMatch(f ->
        f instanceof WeekResultsFragment && f.getView() != null && f.requireArguments().getInt("week_number") == week));
    return (WeekResultsFragment) results.getChildFragmentManager().getFragments().stream().filter(f ->
        f instanceof WeekResultsFragment && f.requireArguments().getInt("week_number") == week).findFirst().get();
  }

  private static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }
}
