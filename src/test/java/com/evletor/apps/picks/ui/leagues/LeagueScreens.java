package com.evletor.apps.picks.ui.leagues;

import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.nextStarted;

import android.app.Dialog;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** League set-up and the Leagues tab, shared by the league, chat and branch screen tests. */
public final class LeagueScreens {
  private LeagueScreens() {}


  /** Opens Main for the signed-in user as the app does and selects the Leagues tab. */
  public static LeaguesFragment openLeaguesTab() {
    MainActivity main =
        launch(MainActivity.class, MainActivity.getStartIntent(RuntimeEnvironment.getApplication()));
    main.tabLayout.getTabAt(4).select();
    LeaguesFragment[] tab = new LeaguesFragment[1];
    idleUntil(() -> {
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        if (f instanceof LeaguesFragment && f.isResumed()) tab[0] = (LeaguesFragment) f;
      }
      return tab[0] != null;
    });
    return tab[0];
  }

  /** The Leagues tab's sub-tab at {@code position} (0 games, 1 weekly, 2 season). */
  public static <T extends Fragment> T page(LeaguesFragment tab, int position) {
    tab.tabLayout.getTabAt(position).select();
    Fragment[] page = new Fragment[1];
    idleUntil(() -> (page[0] = tab.getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.container + ":" + position)) != null);
    @SuppressWarnings("unchecked") T typed = (T) page[0];
    return typed;
  }


  /** The last alert dialog shown (progress dialogs come and go beside it). */
  public static AlertDialog dialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
    }
    return null;
  }

  /** Creates a league owned by the signed-in user, as LeaguesApi.createLeague does. */
  public static League createLeague(String name) throws Exception {
    League league = new League();
    league.setLeagueOwner(User.getUser());
    league.setLeagueName(name);
    league.save();
    return league;
  }

  /** An invite to the league, made by the signed-in member. */
  public static String invite(League league) throws Exception {
    Map<String, Object> result = ParseCloud.callFunction("generateLeagueInvite",
        Collections.singletonMap("league", league.getObjectId()));
    return ((ParseObject) result.get("invite")).getObjectId();
  }

  /** The signed-in user accepts an invite, as MainApi.userAcceptJoinLeague does. */
  public static void join(String invite) throws Exception {
    ParseCloud.callFunction("joinLeague", Collections.singletonMap("invite", invite));
  }

  /** The leaderboard week the backend reports. */
  public static int week() throws Exception {
    Map<String, Object> data = ParseCloud.callFunction("getCurrentWeekData", new HashMap<>());
    return (Integer) data.get("leaderboardWeekNumber");
  }

  /** The user's standings rows for the week and the season, which the backend keeps. */
  public static void standings(User user, int points) throws Exception {
    standings(user, week(), points);
    standings(user, -1, points);
  }

  public static void standings(User user, int week, int points) throws Exception {
    master("POST", "/classes/Standings", new JSONObject()
        .put("owner", new JSONObject().put("__type", "Pointer").put("className", "_User")
            .put("objectId", user.getObjectId()))
        .put("week", week).put("points", points).put("totalCorrect", 0)
        .put("picksThisWeek", 1).put("tiebreaker", 40));
  }
}
