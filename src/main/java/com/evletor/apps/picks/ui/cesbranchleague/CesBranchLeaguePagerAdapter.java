package com.evletor.apps.picks.ui.cesbranchleague;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evletor.apps.picks.ui.cesbranchleague.branchleagues.CesBranchLeaguesFragment;
import com.evletor.apps.picks.ui.cesbranchleague.findbranch.FindCesBranchFragment;

/**
 * The two pages of CesBranchLeagueActivity, in the order of its page constants.
 */
public class CesBranchLeaguePagerAdapter extends FragmentPagerAdapter {

    private static final int BRANCH_LEAGUES_FRAGMENT = 0;
    private static final int FIND_BRANCH_FRAGMENT = 1;

    CesBranchLeaguePagerAdapter(final FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case FIND_BRANCH_FRAGMENT:
                return new FindCesBranchFragment();
            case BRANCH_LEAGUES_FRAGMENT:
            // Any other position falls back to the branch leagues page.
            default:
                return new CesBranchLeaguesFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
