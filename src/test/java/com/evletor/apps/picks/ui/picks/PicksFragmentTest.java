package com.evletor.apps.picks.ui.picks;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicksFragmentTest {
  private ParseUser user;

  @Before
  public void signIn() throws Exception {
    // A fresh process: no week events left on the bus by earlier tests.
    org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    user = signUp("Pia Picker");
  }

  /** A new signed-in user with legal names (TestSupport.signUp builds a ParseUser, which Parse
   * refuses once the app's User subclass is registered). */
  public static User signUp(String realName) throws Exception {
    User user = new User();
    String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    user.setUsername(name);
    user.setPassword("password1");
    user.setEmail(name + "@sample.example");
    user.put("realName", realName);
    user.put("firstName", realName.split(" ")[0]);
    user.put("lastName", realName.split(" ")[1]);
    user.signUp();
    return user;
  }

  /** Opens the Picks tab of a new MainActivity and waits for the week's games. */
  static PicksFragment openPicks() {
    MainActivity main = launch(MainActivity.class,
        MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
    PicksFragment picks = (PicksFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof PicksFragment).findFirst().get();
    idleUntil(() -> picks.recyclerView.getAdapter() != null
        && picks.recyclerView.getAdapter().getItemCount() > 0);
    settle(500);
    return picks;
  }

  static PicksRecyclerViewAdapter.ViewHolder row(PicksFragment picks, int position) {
    return (PicksRecyclerViewAdapter.ViewHolder)
        picks.recyclerView.findViewHolderForAdapterPosition(position);
  }

  @Test
  public void picksAreTappedAndSavedWithTheTiebreaker() throws Exception {
    int week = (int) ParseCloud.<Map<String, Object>>callFunction("getCurrentWeekData", new HashMap<>())
        .get("weekNumber");
    PicksFragment picks = openPicks();
    View screen = picks.requireActivity().getWindow().getDecorView();
    assertEquals(Arrays.asList("Thursday, December 17", "Harbor City Gulls", "Lakeshore Pilots"),
        texts(row(picks, 0).itemView));

    // The first game started half an hour ago: locked.
    long t0 = System.currentTimeMillis();
    row(picks, 0).rowPicksCustomView.getAwayTeamContainer().performClick();
    settle(300);
    assertTrue(texts(screen).contains("This game's deadline has passed!"));

    row(picks, 1).rowPicksCustomView.getHomeTeamContainer().performClick();
    row(picks, 2).rowPicksCustomView.getAwayTeamContainer().performClick();
    picks.tieBreakerView.setText("37");
    shadowOf(picks.requireActivity()).clickMenuItem(R.id.action_picks_save);
    idleUntil(() -> texts(screen).contains("Picks saved!"));
    System.out.println("T save " + (System.currentTimeMillis() - t0));
    assertEquals(new HashSet<>(Arrays.asList("Iron Valley Forge", "Summit Peaks")), pickedTeams());
    assertEquals(37, ParseQuery.getQuery(Standings.class).whereEqualTo("owner", user)
        .whereEqualTo("week", week).getFirst().getTieBreaker());

    // The same pick changed, saved with the button.
    row(picks, 1).rowPicksCustomView.getAwayTeamContainer().performClick();
    picks.saveSelectionButton.performClick();
    idleUntil(() -> !picks.swipeRefreshView.isRefreshing() && pickedTeams().contains("Red Mesa Coyotes"));
    assertEquals(new HashSet<>(Arrays.asList("Red Mesa Coyotes", "Summit Peaks")), pickedTeams());
    System.out.println("T change " + (System.currentTimeMillis() - t0));

    // A new screen (the week's events already on the bus) shows the saved tiebreaker and the lock.
    PicksFragment again = openPicks();
    idleUntil(() -> again.tieBreakerView.getText().toString().equals("37"));
    row(again, 0).rowPicksCustomView.getHomeTeamContainer().performClick();
    settle(300);
    assertTrue(texts(again.requireActivity().getWindow().getDecorView())
        .contains("This game's deadline has passed!"));
    System.out.println("T reopen " + (System.currentTimeMillis() - t0));
  }

  private Set<String> pickedTeams() {
    try {
      return ParseQuery.getQuery(Pick.class).whereEqualTo("owner", user).include("pickedTeam").find()
          .stream().map(p -> p.getPickedTeam().getDisplayName()).collect(Collectors.toSet());
    } catch (ParseException e) {
      throw new AssertionError(e);
    }
  }
}
