/*
 * Builds the app's tab fragments in display order: home, picks, results, leaderboard, leagues.
 */
package com.evletor.apps.picks.ui.main;

import com.evletor.apps.picks.ui.BaseTabFragment;
import com.evletor.apps.picks.ui.home.HomeFragment;
import com.evletor.apps.picks.ui.leaderboard.LeaderboardFragment;
import com.evletor.apps.picks.ui.leagues.LeaguesFragment;
import com.evletor.apps.picks.ui.picks.PicksFragment;
import com.evletor.apps.picks.ui.result.ResultsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the displayable tab fragments as interfaces that make up this app.
 */
public final class TabFragmentProvider {
  /**
   * Each call creates fresh fragment instances, so two calls never share fragments. The list is
   * package-private, so it is reachable only from ui.main.
   */
  static List<BaseTabFragment> getDisplayableTabFragment() {
    final List<BaseTabFragment> list = new ArrayList<>();
    list.add(new HomeFragment());
    list.add(new PicksFragment());
    list.add(new ResultsFragment());
    list.add(new LeaderboardFragment());
    list.add(new LeaguesFragment());

    return list;
  }
}
