/*
 * Supplies the two leaderboard pages to the ViewPager. Position 0 builds a weekly standings
 * fragment and position 1 a season one, and getPageTitle returns matching tab labels for the same
 * positions.
 */
package com.evletor.apps.picks.ui.leaderboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evletor.apps.picks.ui.leaderboard.season.LeaderboardSeasonFragment;
import com.evletor.apps.picks.ui.leaderboard.weekly.LeaderboardWeeklyFragment;

public class TabLeaderboardPagerAdapter extends FragmentPagerAdapter {


    private final int ALL_PLAYERS_WEEKLY_FRAGMENT = 0;
    private final int ALL_PLAYERS_SEASON_FRAGMENT = 1;

    public TabLeaderboardPagerAdapter(FragmentManager fm) {
        // Only the visible page is moved to RESUMED; the off-screen page stays at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        Bundle args = new Bundle();
        // Any position other than 1, including out-of-range ones, falls through the shared default
        // label to the weekly fragment.
        switch (position) {
            case ALL_PLAYERS_WEEKLY_FRAGMENT: // Leaderboard Weekly
            default:
                fragment = new LeaderboardWeeklyFragment();
                break;
            case ALL_PLAYERS_SEASON_FRAGMENT: // Leaderboard Season
                fragment = new LeaderboardSeasonFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Weekly";
            case 1:
                return "All-Season";
            default:
                // Positions beyond getCount get no title.
                return null;
        }
    }

}
