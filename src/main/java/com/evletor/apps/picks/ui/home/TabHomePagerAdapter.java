/*
 * Supplies the home screen's two tabs. Position 1 yields a new team hub fragment and every other
 * position yields a new dashboard fragment. Titles come from the same position constants.
 */
package com.evletor.apps.picks.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evletor.apps.picks.ui.home.dashboard.DashboardFragment;
import com.evletor.apps.picks.ui.home.teamhub.TeamHubFragment;

/**
 * This pager adapter provides the dashboard and team hub tabs of the home screen
 */
class TabHomePagerAdapter extends FragmentPagerAdapter {

    private static final int    TAB_DASHBOARD   = 0;
    private static final int    TAB_TEAM_HUB     = 1;

    public TabHomePagerAdapter(FragmentManager fm) {
        // With this behavior only the visible tab's fragment moves to the resumed state, and the
        // other stays merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment    fragment = null;

        switch (position) {
            case TAB_TEAM_HUB:
                fragment = new TeamHubFragment();
                break;
            case TAB_DASHBOARD:
            // Any position other than 1 falls through to the dashboard, so getItem never returns
            // null.
            default:
                fragment = new DashboardFragment();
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
        CharSequence pageTitle = null;

        switch (position) {
            case TAB_DASHBOARD:
                pageTitle = "Dashboard";
                break;
            case TAB_TEAM_HUB:
                pageTitle = "Team Hub";
                // Unlike getItem, a position outside 0 and 1 gets a null title.
                break;
        }
        return pageTitle;
    }
}
