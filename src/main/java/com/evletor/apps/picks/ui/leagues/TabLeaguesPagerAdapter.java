/*
 * Supplies the three tabs of the leagues screen: position 0 builds a LeagueGamesFragment, and
 * positions 1 and 2 build a LeagueFragment for the weekly and the season index. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches the resumed state.
 */
package com.evletor.apps.picks.ui.leagues;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evletor.apps.picks.ui.leagues.games.LeagueGamesFragment;
import com.evletor.apps.picks.ui.leagues.league.LeagueFragment;
import com.evletor.apps.picks.utils.Constant;

public class TabLeaguesPagerAdapter extends FragmentPagerAdapter {

    private static final int ALL_PLAYERS_GAMES_FRAGMENT = 0;
    private static final int ALL_PLAYERS_WEEKLY_FRAGMENT = 1;
    private static final int ALL_PLAYERS_SEASON_FRAGMENT = 2;

    TabLeaguesPagerAdapter(final FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ALL_PLAYERS_WEEKLY_FRAGMENT:
                return LeagueFragment.newInstance(Constant.League.WEEKLY_LEAGUE_INDEX);
            case ALL_PLAYERS_SEASON_FRAGMENT:
                return LeagueFragment.newInstance(Constant.League.SEASON_LEAGUE_INDEX);
            case ALL_PLAYERS_GAMES_FRAGMENT:
            // Any position outside 0 to 2 also gets the games fragment, while getPageTitle returns
            // null for it.
            default:
                return new LeagueGamesFragment();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of positions handled above; raising it alone would add extra games
        // tabs with null titles.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case ALL_PLAYERS_WEEKLY_FRAGMENT:
                return "Weekly";
            case ALL_PLAYERS_SEASON_FRAGMENT:
                return "All-Season";
            case ALL_PLAYERS_GAMES_FRAGMENT:
                return "Games";
            default:
                return null;
        }
    }
}
