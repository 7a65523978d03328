package com.evletor.apps.picks.utils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseActivity;
import com.evletor.apps.picks.ui.BaseFragment;
import com.evletor.apps.picks.ui.BaseTabFragment;
import com.evletor.apps.picks.ui.main.TabFragmentPagerAdapter;
import com.evletor.apps.picks.ui.main.TabViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Class responsible for managing the tab navigation, including setting up the tabs and updating the
 * tab selection.
 */
public final class TabManager {
    private final TabLayout tabLayout;
    private final TabViewPager tabViewPager;
    private final List<BaseTabFragment> tabFragments;

    /**
     * Pager positions and tab indexes look up this list directly. It must stay in page order and
     * have an entry for every tab.
     */
    public TabManager(final TabLayout tabLayout,
                      final TabViewPager tabViewPager,
                      final List<BaseTabFragment> tabFragments) {
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.tabFragments = tabFragments;
    }

    /**
     * Performs the initial configuration of the tab navigation.
     *
     * @param baseActivity      {@link BaseActivity} instance to set up the navigation
     * @param tabChangeListener {@link TabChangeListener} instance to listen for tab changes and
     *                          thus update the toolbar accordingly
     */
    public void setUpTabNavigation(final BaseActivity baseActivity, final TabChangeListener tabChangeListener) {
        // Configure the viewpager (that contains our fragments) to use an adapter responsible for
        // picking the fragment to show based on the activeTabIndex.
        tabViewPager.setAdapter(new TabFragmentPagerAdapter(baseActivity,
                baseActivity.getSupportFragmentManager(),
                tabFragments));

        // Configure the tab layout to use the viewpager.
        tabLayout.setupWithViewPager(tabViewPager);

        // Configure the tabs.
        setUpTabViews();

        // The listener receives the fragment's class, not its instance. Screens are told apart by
        // type only.
        tabViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                final BaseTabFragment tabFragment = tabFragments.get(position);
                tabChangeListener.onVisibleTabScreenChanged(tabFragment.getClass());
            }
        });
    }

    /**
     * Interface definition for a callback to be invoked whenever the tab selection changes.
     */
    public interface TabChangeListener {

        /**
         * Called when the visible tab screen changes.
         *
         * @param tabScreenClass {@link BaseFragment} subclass of the currently visible screen.
         */
        void onVisibleTabScreenChanged(final Class<? extends BaseFragment> tabScreenClass);
    }

    /**
     * Returns the class of the current tab screen.
     */
    public Class<? extends BaseFragment> getVisibleTabScreenClass() {
        // There must be an entry for the pager's current item. An empty list throws here.
        return tabFragments.get(tabViewPager.getCurrentItem()).getClass();
    }

    /**
     * Selects the first tab.
     */
    public void selectFirstTab() {
        tabViewPager.setCurrentItem(0);
    }

    private void setUpTabViews() {
        // The loop bound comes from the tab layout. A list shorter than the tab count makes get()
        // throw.
        for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); ++tabIndex) {
            final TabLayout.Tab tabLayoutTab = tabLayout.getTabAt(tabIndex);
            final BaseTabFragment tabFragment = tabFragments.get(tabIndex);

            // A null fragment leaves that tab with its default view instead of failing.
            if (tabFragment != null && tabLayoutTab != null) {
                // tab_main must contain an ImageView tab_icon and a TextView tab_text, or the
                // casts below fail.
                tabLayoutTab.setCustomView(R.layout.tab_main);
                ((ImageView) tabLayoutTab.getCustomView().findViewById(R.id.tab_icon)).setImageResource(tabFragment.getTabIconResource());
                ((TextView) tabLayoutTab.getCustomView().findViewById(R.id.tab_text)).setText(tabFragment.getTabTitleResource());
            }
        }
    }
}
