/*
 * Checks another player's profile screen, reached two ways. The first test seeds a user with a
 * standing and a home-team pick for every game of the leaderboard week, using the master REST
 * helper. It then signs up a viewer, taps the top leaderboard row and matches the profile's name,
 * rank, score, tiebreaker answers and the coloured result rows, one per game. The second test
 * launches the profile directly for a user whose only pick is in the previous week and whose
 * tiebreaker is zero. It expects every row grey and the answer shown as dashes.
 */
package com.evletor.apps.picks.ui.userprofile;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.leaderboardPage;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.leaderboardWeek;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.signUp;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.standing;
import static com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.models.UserProfile;
import com.parse.ParseCloud;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

  @Test
  public void leaderboardRowOpensProfileWithThatUsersPicksAndTiebreakers() throws Exception {
    User other = signUp("Tess Target", true);
    int week = leaderboardWeek();
    // The third argument is the current time in whole seconds, cast to int; the 7000 reaches the
    // screen as "Score: 7,000".
    standing(other.getObjectId(), week, (int) (System.currentTimeMillis() / 1000), 7000);
    // Home picked in every game: won where the home side scored more.
    JSONArray games = master("GET", "/classes/Game?order=gameTime&where="
        + URLEncoder.encode(new JSONObject().put("week", week).toString(), "UTF-8"), null).getJSONArray("results");
    Map<String, Boolean> won = new HashMap<>();
    for (int i = 0; i < games.length(); i++) {
      JSONObject game = games.getJSONObject(i);
      // The comparison is >=, so a tie counts as won for the home pick: 20–20 stores true and
      // 17–24 stores false.
      won.put(game.getString("objectId"), game.getInt("homeScore") >= game.getInt("awayScore"));
      master("POST", "/classes/Pick", new JSONObject().put("owner", pointer("_User", other.getObjectId()))
          .put("game", pointer("Game", game.getString("objectId"))).put("pickedTeam", game.get("homeTeam")));
    }
    Object correct = ParseCloud.<Map<String, Object>>callFunction("getTiebreakerCorrectAnswer",
        new HashMap<>(Collections.singletonMap("weekNumber", week))).get("tiebreakerAnswer");

    signUp("Vic Viewer", true);
    RecyclerView list = leaderboardPage(0).findViewById(R.id.players_recycler);
    idleUntil(() -> list.getChildCount() > 0);
    // The seeded user must head the first page, which matches the rank "1" asserted on the
    // profile.
    assertEquals("@" + other.getUsername(), text(list.getChildAt(0), R.id.username));
    list.getChildAt(0).performClick();
    // The intent started by the row click is the one launched as the profile screen.
    UserProfileActivity profile = launch(UserProfileActivity.class, nextStarted());

    View root = profile.findViewById(R.id.root_view);
    assertEquals("Tess Target", text(root, R.id.name));
    assertEquals("1", text(root, R.id.rank));
    assertEquals("Score: 7,000", text(root, R.id.score));
    RecyclerView results = profile.findViewById(R.id.results_recycler_view);
    // Waits until the list holds one item per game and the user's tiebreaker answer reads "47";
    // the assertions below need both.
    idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == games.length()
        && text(root, R.id.tiebreaker_your_answer).equals("47"));
    // String.valueOf turns a returned number such as 42 into "42"; when the cloud function gives
    // no tiebreakerAnswer, "--" is expected.
    assertEquals(String.valueOf(correct == null ? "--" : correct), text(root, R.id.tiebreaker_correct_answer));
    // Green rows for won picks, red for lost ones, in whatever order the screen lists the games.
    int green = ContextCompat.getColor(profile, R.color.colorTimerBgGreen);
    int greens = 0;
    for (int i = 0; i < results.getChildCount(); i++) {
      int colour = centerColour(results.getChildAt(i).findViewById(R.id.row_result_container));
      // A colour that is not green must equal red, so any third colour, such as the no-pick grey,
      // fails here.
      assertEquals(colour == green ? green : ContextCompat.getColor(profile, R.color.colorTimerBgRed), colour);
      if (colour == green) greens++;
    }
    assertEquals(games.length(), results.getChildCount());
    // Counts the true entries of won: 3 home wins among 5 games requires exactly 3 green rows.
    assertEquals(Collections.frequency(won.values(), true), greens);
  }

  @Test
  public void picksOutsideTheWeekAndAZeroTiebreakerAreNotShown() throws Exception {
    User other = signUp("Nora Nopicks", true);
    int week = leaderboardWeek();
    String id = standing(other.getObjectId(), week, 0, 0);
    // Overwrites the tiebreaker on the standing just created, so the profile receives a stored
    // zero.
    master("PUT", "/classes/Standings/" + id, new JSONObject().put("tiebreaker", 0));
    // Needs at least one game in the previous week; an empty result makes getJSONObject(0) throw a
    // JSONException.
    JSONObject earlier = master("GET", "/classes/Game?limit=1&where="
        + URLEncoder.encode(new JSONObject().put("week", week - 1).toString(), "UTF-8"), null)
        .getJSONArray("results").getJSONObject(0);
    master("POST", "/classes/Pick", new JSONObject().put("owner", pointer("_User", other.getObjectId()))
        .put("game", pointer("Game", earlier.getString("objectId"))).put("pickedTeam", earlier.get("homeTeam")));

    UserProfileActivity profile = launch(UserProfileActivity.class,
        UserProfileActivity.getStartIntent(RuntimeEnvironment.getApplication(), new UserProfile(other, "9", "0")));
    RecyclerView results = profile.findViewById(R.id.results_recycler_view);
    idleUntil(() -> results.getAdapter() != null && results.getChildCount() > 0);
    int grey = ContextCompat.getColor(profile, R.color.colorResultNoPickGrey);
    for (int i = 0; i < results.getChildCount(); i++) {
      // This week's games have no picks by this user, so each row must be grey.
      assertEquals(grey, centerColour(results.getChildAt(i).findViewById(R.id.row_result_container)));
    }
    assertEquals("--", text(profile.findViewById(R.id.root_view), R.id.tiebreaker_your_answer));
  }

  private static JSONObject pointer(String className, String id) throws Exception {
    // Parse's REST pointer form, used by the master calls to link a Pick to its owner and game.
    return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
  }

  private static int centerColour(View view) throws Exception {
    // getDeclaredField searches only the view's own class, so a field declared in a superclass
    // throws NoSuchFieldException; setAccessible lets the private value be read.
    java.lang.reflect.Field field = view.getClass().getDeclaredField("centerColor");
    field.setAccessible(true);
    return field.getInt(view);
  }
}
