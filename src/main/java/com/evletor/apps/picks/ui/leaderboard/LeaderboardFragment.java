/*
 * Hosts the leaderboard tab. When its view is created, it attaches a two-page pager adapter for
 * weekly and all-season standings to the bound ViewPager and links the TabLayout to it, then
 * enables an options menu. The menu hides the settings item, and choosing the FAQ item opens the
 * FAQ screen in its leaderboard mode. The presenter is a LeaderboardPresenter returned from
 * createPresenter.
 */
package com.evletor.apps.picks.ui.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseTabFragment;
import com.evletor.apps.picks.ui.howtoplay.FAQActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * A fragment representing the Leaderboard screen.
 */
public class LeaderboardFragment
        extends BaseTabFragment<ILeaderboardView, ILeaderboardPresenter>
        implements ILeaderboardView {

    /**
     * Both ids are looked up in the menu_leaders menu; if the settings id were absent there,
     * findItem would return null and the setVisible call would throw.
     */
    private static final int FAQ_MENU_ITEM_ID = R.id.action_faq;
    private static final int SETTINGS_MENU_ITEM_ID = R.id.action_home_settings;

    // region View Injection.

    @BindView(R.id.container)
    protected ViewPager viewPager;
    @BindView(R.id.tabs)
    protected TabLayout tabLayout;

    // endregion

    /**
     * Template method that must return a type of Presenter.
     */
    @Override
    public ILeaderboardPresenter createPresenter() {
        return new LeaderboardPresenter();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The pager setup dereferences the bound viewPager and tabLayout, so it must run only
        // after the super call has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpLeaderboardViewPager();
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_leaders, menu);
        menu.findItem(SETTINGS_MENU_ITEM_ID).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == FAQ_MENU_ITEM_ID) {
            // Returning true marks the FAQ tap as handled; every other item falls through to the
            // superclass.
            requireActivity().startActivity(FAQActivity.getIntent(requireContext(), FAQActivity.FAQScreenType.FAQ_LEADERBOARD_TYPE));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the ViewPager with the sections adapter.
     */
    private void setUpLeaderboardViewPager() {

        TabLeaderboardPagerAdapter adapter = new TabLeaderboardPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);

        // Tab labels come from the adapter's getPageTitle, so the tab text follows adapter
        // positions 0 and 1.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Leaderboard fragment layout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_leaderboard;
    }

    /**
     * Tab Icon Resource.
     */
    @Override
    public int getTabIconResource() {
        return R.drawable.ic_tab_leaders;
    }

    /**
     * Tab Title Resource text.
     */
    @Override
    public int getTabTitleResource() {
        return R.string.title_tab_leaders;
    }
}
