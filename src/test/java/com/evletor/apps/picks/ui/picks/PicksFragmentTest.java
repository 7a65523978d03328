/*
 * Robolectric tests for the Picks tab of the main screen, run against a backend reached through
 * the Parse SDK. They tap team containers, fill in the tiebreaker, save through the menu item or
 * the button, and then check the toasts and texts on screen along with the Pick and Standings rows
 * the backend holds. A fresh user is signed up before each test, so every owner query sees only
 * that test's rows. One test skips the backend and hands games straight to displayWeekGames, to
 * check day and playoff-round headers and how rows rebind. signUp and openPicks are public static
 * so other test classes can reuse them.
 */
package com.evletor.apps.picks.ui.picks;

import static android.os.Looper.getMainLooper;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.TestSupport;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.views.PicksCustomView;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicksFragmentTest {
  /**
   * Signed up in signIn before each test; pickedTeams and the Standings queries filter on it as
   * owner.
   */
  private ParseUser user;

  @Before
  public void signIn() throws Exception {
    user = signUp("Pia Picker");
  }

  /** A new signed-in user with legal names, so the legal-name sheet stays closed. */
  public static User signUp(String realName) throws Exception {
    // The name is split on single spaces, so realName needs at least two words or index 1 throws;
    // for "Ann Lee Ray" only "Ann" and "Lee" are stored.
    User user = TestSupport.signUp(realName);
    user.put("firstName", realName.split(" ")[0]);
    user.put("lastName", realName.split(" ")[1]);
    // Saved to the backend before any screen opens, so the screen that later reads this user finds
    // the names filled in.
    user.save();
    return user;
  }

  /** Opens the Picks tab of a new MainActivity and waits for the week's games. */
  public static PicksFragment openPicks() {
    // Built with the same start intent the app uses, so the main screen runs its normal start-up
    // path.
    MainActivity main = launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
    // The first PicksFragment among the activity's fragments; get() throws if selecting tab 1
    // created none.
    PicksFragment picks = (PicksFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof PicksFragment).findFirst().get();
    // Waits until at least one game row exists; the extra settle gives rows time to be laid out,
    // because findViewHolderForAdapterPosition returns null for rows that are not laid out.
    idleUntil(() -> picks.recyclerView.getAdapter() != null
        && picks.recyclerView.getAdapter().getItemCount() > 0);
    settle(500);
    return picks;
  }

  /**
   * Null when that position has no laid-out view holder, so callers only ask for rows near the top
   * of the list.
   */
  static PicksRecyclerViewAdapter.ViewHolder row(PicksFragment picks, int position) {
    return (PicksRecyclerViewAdapter.ViewHolder)
        picks.recyclerView.findViewHolderForAdapterPosition(position);
  }

  @Test
  public void picksAreTappedAndSavedWithTheTiebreaker() throws Exception {
    PicksFragment picks = openPicks();
    // The whole window's view tree, so that messages shown outside the list are found too.
    View screen = picks.requireActivity().getWindow().getDecorView();
    // Week 3, headed by the game's day.
    assertEquals(Arrays.asList("Buffalo Bills", "Kansas City Chiefs"), texts(row(picks, 0).itemView).subList(1, 3));

    // The first game started half an hour ago: locked.
    row(picks, 0).rowPicksCustomView.getAwayTeamContainer().performClick();
    // Gives the deadline message time to appear before the window's texts are read.
    settle(300);
    assertTrue(texts(screen).contains("This game's deadline has passed!"));

    // One pick in each of the two open games: the home side of the second, the away side of the
    // third.
    row(picks, 1).rowPicksCustomView.getHomeTeamContainer().performClick();
    row(picks, 2).rowPicksCustomView.getAwayTeamContainer().performClick();
    picks.tieBreakerView.setText("37");
    // Saves through the action bar item, the first of the two save paths.
    shadowOf(picks.requireActivity()).clickMenuItem(R.id.action_picks_save);
    idleUntil(() -> texts(screen).contains("Picks saved!"));
    // Exactly the two open-game picks are stored; the tap on the locked first game added nothing.
    assertEquals(new HashSet<>(Arrays.asList("Denver Broncos", "Philadelphia Eagles")), pickedTeams());
    // The tiebreaker is stored on the user's Standings row for week 3.
    assertEquals(37, ParseQuery.getQuery(Standings.class).whereEqualTo("owner", user)
        .whereEqualTo("week", 3).getFirst().getTieBreaker());

    // The same pick changed, saved with the button.
    row(picks, 1).rowPicksCustomView.getAwayTeamContainer().performClick();
    // The second save path, the button.
    save(picks);
    // The save is asynchronous, so this waits both for the spinner to stop and for the changed
    // pick to reach the backend.
    idleUntil(() -> !picks.swipeRefreshView.isRefreshing() && pickedTeams().contains("Miami Dolphins"));
    // Still two teams: the second game's home pick was replaced by its away side, not added next
    // to it.
    assertEquals(new HashSet<>(Arrays.asList("Miami Dolphins", "Philadelphia Eagles")), pickedTeams());

    // A new start of the app: its dashboard posts the week's events, from which a new Picks
    // screen shows the saved tiebreaker and the lock.
    org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    // With the sticky events cleared, everything this new screen shows must come from what the new
    // start posts.
    PicksFragment again = openPicks();
    // The tiebreaker comes back from the Standings row saved earlier.
    idleUntil(() -> again.tieBreakerView.getText().toString().equals("37"));
    // The first game stays locked from either side.
    row(again, 0).rowPicksCustomView.getHomeTeamContainer().performClick();
    settle(300);
    View screenAgain = again.requireActivity().getWindow().getDecorView();
    assertTrue(texts(screenAgain).contains("This game's deadline has passed!"));
    // It changes the saved pick rather than adding a second one for the game.
    row(again, 2).rowPicksCustomView.getHomeTeamContainer().performClick();
    save(again);
    idleUntil(() -> texts(screenAgain).contains("Picks saved!"));
    assertEquals(new HashSet<>(Arrays.asList("Miami Dolphins", "Seattle Seahawks")), pickedTeams());
    // The count guards against duplicates that the team-name set at 122 would hide.
    assertEquals(2, ParseQuery.getQuery(Pick.class).whereEqualTo("owner", user).count());

    // Pull to refresh empties the list, reloads the week and stops the spinner.
    again.swipeRefreshView.setRefreshing(true);
    // setRefreshing(true) alone does not call the refresh listener, so the private listener is
    // read by reflection and called as a pull would call it.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(again.swipeRefreshView)).onRefresh();
    // The list is emptied synchronously inside onRefresh, before the reload returns.
    assertEquals(0, again.recyclerView.getAdapter().getItemCount());
    idleUntil(() -> !again.swipeRefreshView.isRefreshing());
    // The reload brings back the week's four games.
    assertEquals(4, again.recyclerView.getAdapter().getItemCount());
  }

  @Test
  public void saveRefusesAMissingOrNonPositiveTiebreakerAndNoPicks() throws Exception {
    PicksFragment picks = openPicks();
    // A new user has no saved tiebreaker, so the field starts empty.
    assertEquals("", picks.tieBreakerView.getText().toString());
    // The checks run in this order: missing tiebreaker, then a value of 0 or less, then no picks;
    // each refusal only shows a toast.
    save(picks);
    assertEquals("Enter a tiebreaker score.", ShadowToast.getTextOfLatestToast());
    picks.tieBreakerView.setText("0");
    save(picks);
    assertEquals("TieBreaker must be greater than 0", ShadowToast.getTextOfLatestToast());
    picks.tieBreakerView.setText("20");
    save(picks);
    assertEquals("Make at least one pick before saving.", ShadowToast.getTextOfLatestToast());
    settle(500);
    // None of the three refused saves wrote a Standings row; the settle first lets any stray
    // asynchronous save finish.
    assertEquals(0, ParseQuery.getQuery(Standings.class).whereEqualTo("owner", user).count());
  }

  @Test
  public void daysAndPlayoffRoundsHeadTheirFirstGameAndTbaGamesHaveNoTeams() throws Exception {
    PicksFragment picks = openPicks();
    Team away = team("a", "Away Club");
    Team home = team("h", "Home Club");
    // Offsets 0, 1, 2, 3 and 25 hours with rounds 0, 0, 1, 1, 2; the fourth game has no teams, and
    // the fifth, 25 hours on, falls on the next day with its sides swapped.
    List<Game> games = Arrays.asList(game("1", 0, 0, away, home), game("2", 1, 0, away, home),
        game("3", 2, 1, away, home), game("4", 3, 1, null, null), game("5", 25, 2, home, away));
    Pick pick = ParseObject.create(Pick.class);
    pick.put("pickedTeam", away);
    // The pick map is keyed by game object id, so "1" marks the away side of the first game.
    picks.displayWeekGames(games, new HashMap<>(), new HashMap<>(Map.of("1", pick)), 0);
    settle(300);
    // A day header appears on the first game of a day, and again when the round changes; the same
    // day with the same round, as in rows 1 and 3, gets none.
    assertEquals(Arrays.asList("Saturday, January 10", "Away Club", "Home Club"), texts(row(picks, 0).itemView));
    assertEquals(Arrays.asList("Away Club", "Home Club"), texts(row(picks, 1).itemView));
    assertEquals(Arrays.asList("Saturday, January 10", "AFC Wild Card", "Away Club", "Home Club"),
        texts(row(picks, 2).itemView));
    // A game with neither team set shows only the TBA text.
    assertEquals(Arrays.asList("TBA"), texts(row(picks, 3).itemView));
    assertEquals(Arrays.asList("Sunday, January 11", "NFC Wild Card", "Home Club", "Away Club"),
        texts(row(picks, 4).itemView));

    // Rows bound again in another order, as when recycled, show their own game's header and pick.
    PicksRecyclerViewAdapter adapter = (PicksRecyclerViewAdapter) picks.recyclerView.getAdapter();
    PicksRecyclerViewAdapter.ViewHolder first = row(picks, 0);
    PicksRecyclerViewAdapter.ViewHolder second = row(picks, 1);
    // Private field of PicksCustomView that records whether the away side is drawn as selected.
    Field awaySelected = PicksCustomView.class.getDeclaredField("leftTeamSelected");
    awaySelected.setAccessible(true);
    // Row 0 holds the picked game, so its away side starts selected.
    assertEquals(true, awaySelected.get(first.itemView.findViewById(R.id.row_pick_container)));
    // Rebinding row 0's holder to game 2 must drop both the header and the selection it had.
    adapter.onBindViewHolder(first, 1);
    assertEquals(Arrays.asList("Away Club", "Home Club"), texts(first.itemView));
    assertEquals(false, awaySelected.get(first.itemView.findViewById(R.id.row_pick_container)));
    // Row 1's holder, which had no header, gains game 3's day and round header.
    adapter.onBindViewHolder(second, 2);
    assertEquals(Arrays.asList("Saturday, January 10", "AFC Wild Card", "Away Club", "Home Club"),
        texts(second.itemView));
  }

  /** The save button; ButterKnife's click debouncing re-arms on the main looper. */
  private static void save(PicksFragment picks) {
    picks.saveSelectionButton.performClick();
    shadowOf(getMainLooper()).idle();
  }

  private static Team team(String id, String name) {
    Team team = ParseObject.create(Team.class);
    // Fixed ids give the games and pick map stable keys without any backend save.
    team.setObjectId(id);
    team.put("displayName", name);
    team.put("primaryColorHex", "#336699");
    return team;
  }

  /** A game at 12:00 US Central on 10 January 2026 plus {@code hours}. */
  private static Game game(String id, int hours, int round, Team away, Team home) {
    Game game = ParseObject.create(Game.class);
    game.setObjectId(id);
    // hours is widened to long before multiplying; 25 hours adds 90,000,000 ms.
    game.put("gameTime", new Date(Instant.parse("2026-01-10T18:00:00Z").toEpochMilli() + hours * 3600_000L));
    game.put("playoffRound", round);
    // Left unset for TBA games, so the row has no team to show.
    if (away != null) game.put("awayTeam", away);
    if (home != null) game.put("homeTeam", home);
    return game;
  }

  /**
   * The include fetches each picked team in the same query so its display name can be read; the
   * set drops duplicate names.
   */
  private Set<String> pickedTeams() {
    try {
      return ParseQuery.getQuery(Pick.class).whereEqualTo("owner", user).include("pickedTeam").find()
          .stream().map(p -> p.getPickedTeam().getDisplayName()).collect(Collectors.toSet());
    } catch (ParseException e) {
      // Wrapped as an unchecked error so the method can be called inside idleUntil lambdas.
      throw new AssertionError(e);
    }
  }
}
