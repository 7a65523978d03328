/*
 * Drives the team hub page of the Home tab under Robolectric against the backend. A new user signs
 * up, the app starts from Splash, and the test moves Home's pager to the hub. It checks that the
 * all-teams list is in city order, then taps the first team's heart. It waits until the news and
 * player lists reach the sizes the teamNews and playerInfo cloud functions return, and until the
 * user's favoriteTeams on the server holds just that team. It then opens a news item, a player
 * sheet and team details, and unfollows again.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import static com.evletor.apps.picks.TestSupport.signUp;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.ui.home.HomeFragment;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.ui.news.NewsActivity;
import com.evletor.apps.picks.ui.splash.SplashActivity;
import com.evletor.apps.picks.ui.teamdetails.TeamDetailsActivity;
import com.parse.ParseCloud;
import com.parse.ParseUser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamHubFragmentTest {

  @Test
  public void heartFollowsATeamWhoseNewsAndPlayersOpen() throws Exception {
    ParseUser me = signUp("Hub Fan");
    // The app's own start: Splash loads the teams, then opens Main, whose first tab is Home.
    launch(SplashActivity.class);
    // Splash needs this time to load teams and start Main, so that nextStarted returns the intent
    // Splash started and Main is launched with it.
    settle(2500);
    MainActivity main = launch(MainActivity.class, nextStarted());
    // get() throws if Main holds no HomeFragment, which fails the test at this point.
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof HomeFragment).findFirst().get();
    ((ViewPager) home.requireView().findViewById(R.id.home_container)).setCurrentItem(1);
    // Gives the pager time to create page 1, the hub, before it is looked up among Home's child
    // fragments.
    settle(200);
    TeamHubFragment hub = (TeamHubFragment) home.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof TeamHubFragment).findFirst().get();
    RecyclerView teams = hub.allTeamsRecyclerView;
    RecyclerView news = hub.teamsNewsRecyclerView;

    // The expected order comes from the same Team query, sorted by city name, mapped to display
    // names.
    List<Team> byCity = new ArrayList<>(Team.getQuery().find());
    byCity.sort(Comparator.comparing(Team::getCityName));
    List<String> names = new ArrayList<>();
    for (Team team : byCity) names.add(team.getDisplayName());
    // getChildCount counts only attached rows, so this wait needs every team row to be laid out at
    // once.
    idleUntil(() -> teams.getChildCount() == byCity.size());
    assertEquals(names, texts(teams));
    // Before any team is followed, neither the news list nor the players list is visible.
    assertTrue(!news.isShown() && !hub.teamPlayersRecyclerView.isShown());

    // The first team by city is row 0 of the list, so its heart is the one tapped below.
    Team team = byCity.get(0);
    // One ids map feeds both cloud calls, and their result sizes become the expected row counts.
    Map<String, Object> ids = new HashMap<>(Map.of("teamIds", List.of(team.getObjectId())));
    List<Map<String, Object>> teamNews = ParseCloud.callFunction("teamNews", ids);
    List<Map<String, Object>> players = ParseCloud.callFunction("playerInfo", ids);
    View heart = teams.getChildAt(0).findViewById(R.id.favorite_team_image_view);
    heart.performClick();
    // Both lists fill asynchronously after the follow, so the wait holds until each matches its
    // cloud result.
    idleUntil(() -> news.getChildCount() == teamNews.size()
        && hub.teamPlayersRecyclerView.getChildCount() == players.size());
    // The server-side favorites are checked in a separate wait because the save can finish after
    // the lists have filled.
    idleUntil(() -> favorites(me).equals(List.of(team.getObjectId())));
    // Row 0 of the news list must show the title of the first teamNews item, so both are taken to
    // share one order.
    assertTrue(texts(news.getChildAt(0)).contains(teamNews.get(0).get("title")));

    news.getChildAt(0).performClick();
    // nextStarted pops the intent that the news tap started.
    assertEquals(NewsActivity.class.getName(), nextStarted().getComponent().getClassName());
    hub.teamPlayersRecyclerView.getChildAt(0).performClick();
    Map<String, Object> player = players.get(0);
    // The player sheet must contain the name, "category . position", the weight with " LB"
    // appended (220 gives "220 LB") and the height.
    assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetLayoutPlayers)).containsAll(
        List.of(player.get("fullName"), player.get("positionCategory") + " . " + player.get("position"),
            player.get("weight") + " LB", player.get("height"))));
    // Closes the sheet before the team row body is tapped.
    ShadowDialog.getLatestDialog().dismiss();
    // A tap on the row itself, not on its heart, opens the team details screen.
    teams.getChildAt(0).performClick();
    Intent details = nextStarted();
    assertEquals(TeamDetailsActivity.class.getName(), details.getComponent().getClassName());

    // The same heart view toggles the follow off: the news list hides and the server list empties.
    heart.performClick();
    idleUntil(() -> !news.isShown() && favorites(me).isEmpty());
  }

  /**
   * Returns the favoriteTeams objectIds in server order from a fresh read of the user record. A
   * missing field gives an empty list because optJSONArray returns null and the loop is skipped.
   * Any failure is rethrown as an unchecked AssertionError, so idleUntil conditions can call it.
   */
  private static List<String> favorites(ParseUser user) {
    try {
      JSONArray teams = master("GET", "/users/" + user.getObjectId(), null).optJSONArray("favoriteTeams");
      List<String> ids = new ArrayList<>();
      for (int i = 0; teams != null && i < teams.length(); i++) {
        // Each entry is read as a JSON object carrying an objectId.
        ids.add(((JSONObject) teams.get(i)).getString("objectId"));
      }
      return ids;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
