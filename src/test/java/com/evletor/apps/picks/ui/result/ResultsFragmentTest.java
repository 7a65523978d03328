package com.evletor.apps.picks.ui.result;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;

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
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.picks.PicksFragmentTest;
import com.evletor.apps.picks.ui.result.week.WeekResultsFragment;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
    List<Pick> picks = new ArrayList<>();
    for (Game game : ParseQuery.getQuery(Game.class).whereEqualTo("week", 2)
        .include("awayTeam").include("homeTeam").find()) {
      if (((Team) game.getAwayTeam()).getDisplayName().equals("Capitol Senators")) continue;
      Pick pick = new Pick();
      pick.setOwner(user);
      pick.setGame(game);
      pick.setPickedTeam(game.getAwayTeam());
      picks.add(pick);
    }
    ParseObject.saveAll(picks);
    TestSupport.master("POST", "/classes/Standings", new JSONObject().put("week", 2).put("tiebreaker", 50)
        .put("points", 0).put("totalCorrect", 0).put("owner", new JSONObject()
            .put("__type", "Pointer").put("className", "_User").put("objectId", user.getObjectId())));

    MainActivity main = launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
    ResultsFragment results = (ResultsFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ResultsFragment).findFirst().get();
    idleUntil(() -> results.viewPager.getAdapter() != null);
    assertEquals(2, results.viewPager.getAdapter().getCount());
    assertEquals("Week 1", results.viewPager.getAdapter().getPageTitle(0));
    assertEquals("Last Week", results.viewPager.getAdapter().getPageTitle(1));
    assertEquals(1, results.viewPager.getCurrentItem());

    View page = week(results, 2).getView();
    RecyclerView list = page.findViewById(R.id.results_recycler);
    idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
        && text(page, R.id.tiebreaker_correct_answer).equals("43")
        && text(page, R.id.tiebreaker_your_answer).equals("50"));
    TestSupport.settle(300);
    // In kick-off order: no pick, then won, lost, won (away side picked); shares of players per side.
    // The first row is headed by the day (shared by all four).
    assertEquals(Arrays.asList("Capitol Senators", "20", "Summit Peaks", "23", "48%", "52%"),
        texts(list.findViewHolderForAdapterPosition(0).itemView).subList(1, 7));
    assertEquals(Arrays.asList("Red Mesa Coyotes", "21", "Final", "Lakeshore Pilots", "14", "35%", "65%"),
        texts(list.findViewHolderForAdapterPosition(3).itemView));
    int[] colours = {R.color.colorResultNoPickGrey, R.color.colorTimerBgGreen, R.color.colorTimerBgRed,
        R.color.colorTimerBgGreen};
    for (int i = 0; i < 4; i++) {
      View row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.row_result_container);
      assertEquals(ContextCompat.getColor(main, colours[i]), field(row, "centerColor"));
      assertEquals(i > 0, field(row, "leftTeamSelected"));
    }
    // Points are the winning scores of the correct picks: 35 + 21.
    assertEquals("Correct picks: 2", text(page, R.id.correct_picks_text));
    assertEquals("Total points: 56", text(page, R.id.user_points_text));

    // Week 1, no picks: nothing counts, only the correct tiebreaker shows.
    View first = week(results, 1).getView();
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

  /** ResultCustomView keeps what it draws in private fields. */
  private static Object field(View view, String name) throws ReflectiveOperationException {
    Field field = view.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(view);
  }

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
