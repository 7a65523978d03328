/*
 * Robolectric tests of a team's details screen, opened the way open() does. The first test uses
 * seeded teams and checks the texts shown, the points-for and points-against rows, and that news
 * chips keep their own team colours. The other two create throwaway teams, games and standings
 * through master-key REST calls, then check which upcoming game is kept, which sections hide when
 * the backend lacks data, and the winning percentage of teams with no games. Every created path is
 * recorded, and the finally block deletes them in reverse order.
 */
package com.evletor.apps.picks.ui.teamdetails;

import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.helpers.TeamUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailsActivityTest {
  /**
   * Opens the team's screen as Team Hub does, after the start has fed the team colours, and waits
   * until its next game has loaded.
   */
  public static TeamDetailsActivity open(Team team) throws Exception {
    // All teams are fed in before launch, so the team colours are known when the screen builds.
    TeamUtils.feedTeamList(Team.getQuery().find());
    TeamDetailsActivity activity = launch(TeamDetailsActivity.class,
        TeamDetailsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), team));
    // Waits for the next-game list's adapter; the settle gives the other sections time to load.
    idleUntil(() -> activity.upcomingGameRecyclerView.getAdapter() != null);
    settle(1500);
    return activity;
  }

  @Test
  public void showsNewsPlayersNextGameAndStandingsAgainstItsOpponent() throws Exception {
    signUp("Fan");
    // Seeded: Miami (1-1) plays next away at Denver (1-1, 44 for, 34 against).
    TeamDetailsActivity activity = open(Team.getQuery().whereEqualTo("abbreviation", "MIA").getFirst());
    // Waits for the opponent's label and for both the news and players lists.
    idleUntil(() -> "DEN".contentEquals(activity.labelOppStats.getText())
        && activity.teamNewsRecyclerView.getAdapter() != null
        && activity.teamPlayersRecyclerView.getAdapter() != null);
    settle(500);
    List<String> shown = texts(activity.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Miami", "MIA", "1-1, 2nd AFC East",
        "Miami Dolphins", "Denver Broncos", "S. Quarter1", "L. Backer1",
        "Miami Dolphins prepare for week 3", "Buffalo Bills prepare for week 3")));
    // Each row gives its label, then this team's value, then the opponent's.
    assertEquals(Arrays.asList("Points for", "38", "44", "Points against", "38", "34"),
        concat(texts(activity.pointsForStanding), texts(activity.pointsAgainstStanding)));
    // Each news chip keeps its own team's colour.
    assertNotEquals(chipColour(activity.teamNewsRecyclerView.getChildAt(0)),
        chipColour(activity.teamNewsRecyclerView.getChildAt(1)));
  }

  /**
   * The chip background is a GradientDrawable; its colour state list's default colour is the team
   * colour.
   */
  private static int chipColour(View row) {
    return ((GradientDrawable) row.findViewById(R.id.team_name_container).getBackground()).getColor()
        .getDefaultColor();
  }

  @Test
  public void keepsTheEarlierOfHomeAndAwayGamesAndHidesWhatTheBackendLacks() throws Exception {
    signUp("Fan");
    List<String> created = new ArrayList<>();
    try {
      // Any stored stadium will do; every game needs a stadium pointer.
      String stadium = master("GET", "/classes/Stadium?limit=1", null)
          .getJSONArray("results").getJSONObject(0).getString("objectId");
      String own = create(created, "Team", team());
      String early = create(created, "Team", team());
      String late = create(created, "Team", team());
      long now = System.currentTimeMillis();
      // game takes the home side before the away side, so this team is at home 4 days ahead and
      // away 2 days ahead at 685.
      create(created, "Game", game(10, now + 4 * 86_400_000L, own, late, stadium, "LATE"));
      create(created, "Game", game(11, now + 2 * 86_400_000L, early, own, stadium, "EARLY"));

      TeamDetailsActivity activity = open(Team.getQuery().get(own));
      settle(1500);
      // The tvChannel values act as markers: only the game 2 days ahead may be shown.
      List<String> game = texts(activity.upcomingGameRecyclerView);
      assertTrue(game.toString(), game.contains("EARLY"));
      assertFalse(game.toString(), game.contains("LATE"));
      // No news and no standings rows for these teams: both sections are hidden.
      assertEquals(View.GONE, activity.teamNewsRecyclerView.getVisibility());
      assertEquals(View.GONE, activity.findViewById(R.id.current_standings_container).getVisibility());
      assertEquals(View.GONE, activity.touchdownStanding.getVisibility());
      assertFalse(texts(activity.getWindow().getDecorView()).contains("Current standings"));
    } finally {
      // Deleting in reverse removes the games before the teams they point to.
      for (int i = created.size() - 1; i >= 0; i--) master("DELETE", created.get(i), null);
    }
  }

  @Test
  public void teamsYetToPlayShowAZeroWinningPercentage() throws Exception {
    signUp("Fan");
    List<String> created = new ArrayList<>();
    try {
      String stadium = master("GET", "/classes/Stadium?limit=1", null)
          .getJSONArray("results").getJSONObject(0).getString("objectId");
      // The JSON bodies are kept so their abbreviations can key the standings rows.
      JSONObject own = team();
      JSONObject opponent = team();
      String ownId = create(created, "Team", own);
      create(created, "Game", game(10, System.currentTimeMillis() + 86_400_000L, ownId,
          create(created, "Team", opponent), stadium, "NEXT"));
      for (JSONObject team : List.of(own, opponent)) {
        // A 0-0-0 record for both teams: with no games played, the screen shows .000 for each.
        create(created, "TeamStanding", new JSONObject().put("teamAbbreviation", team.getString("abbreviation"))
            .put("wins", 0).put("losses", 0).put("ties", 0).put("pointsFor", 0).put("pointsAgainst", 0));
      }

      TeamDetailsActivity activity = open(Team.getQuery().get(ownId));
      idleUntil(() -> activity.winningPercentageStanding.isShown());
      assertEquals(Arrays.asList("Winning percentage", ".000", ".000"), texts(activity.winningPercentageStanding));
    } finally {
      for (int i = created.size() - 1; i >= 0; i--) master("DELETE", created.get(i), null);
    }
  }

  private static List<String> concat(List<String> a, List<String> b) {
    List<String> all = new ArrayList<>(a);
    all.addAll(b);
    return all;
  }

  private static JSONObject team() throws Exception {
    // "Z" plus five uppercase UUID characters gives abbreviations that are unique per run.
    String abbreviation = "Z" + UUID.randomUUID().toString().substring(0, 5).toUpperCase();
    return new JSONObject().put("abbreviation", abbreviation).put("teamName", abbreviation)
        .put("cityName", "Test").put("displayName", "Test " + abbreviation).put("primaryColorHex", "#123456");
  }

  private static JSONObject game(int week, long time, String home, String away, String stadium,
      String channel) throws Exception {
    // gameTime uses the Parse REST Date form, an ISO string under "iso"; the teams and stadium are
    // Pointer objects.
    return new JSONObject().put("week", week).put("tvChannel", channel).put("gameIsFinished", false)
        .put("gameTime", new JSONObject().put("__type", "Date")
            .put("iso", java.time.Instant.ofEpochMilli(time).toString()))
        .put("homeTeam", pointer("Team", home)).put("awayTeam", pointer("Team", away))
        .put("stadium", pointer("Stadium", stadium));
  }

  private static JSONObject pointer(String className, String id) throws Exception {
    return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
  }

  /**
   * Records the created object's path so the finally blocks can delete it.
   */
  private static String create(List<String> created, String className, JSONObject body)
      throws Exception {
    String id = master("POST", "/classes/" + className, body).getString("objectId");
    created.add("/classes/" + className + "/" + id);
    return id;
  }

}
