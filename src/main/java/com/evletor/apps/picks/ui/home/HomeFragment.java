/*
 * After the base tab fragment inflates the layout, the view is bound, a TabHomePagerAdapter backed
 * by the child fragment manager goes onto the pager, and the tab strip is linked to that pager.
 * The fragment also adds a menu whose two items open the settings and how-to-play screens. The
 * base class reads the layout, tab icon and tab title from the three resource getters.
 */
package com.evletor.apps.picks.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.activities.SettingsActivity;
import com.evletor.apps.picks.databinding.FragmentHomeBinding;
import com.evletor.apps.picks.ui.BaseTabFragment;
import com.evletor.apps.picks.ui.howtoplay.FAQActivity;

/**
 * Home tab: hosts the dashboard and team hub pages under their own tab strip.
 */
public class HomeFragment extends BaseTabFragment<IHomeView, IHomePresenter>
        implements IHomeView {

    /**
     * Each call returns a new HomePresenter that takes no arguments.
     */
    @Override
    public IHomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The base class has already inflated getLayoutResId(), so bind attaches to that view
        // instead of inflating again.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final FragmentHomeBinding binding = FragmentHomeBinding.bind(view);

        // The pages are nested fragments, so the child fragment manager owns them and ties them to
        // this fragment's lifecycle.
        binding.homeContainer.setAdapter(new TabHomePagerAdapter(getChildFragmentManager()));
        // Builds the tabs from the adapter's pages and keeps the selected tab and the page in step
        // both ways.
        binding.homeTabs.setupWithViewPager(binding.homeContainer);
        // Without this call the two menu callbacks below are never invoked.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any other item id falls through to super.
        if (item.getItemId() == R.id.action_home_settings) {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_home_information) {
            // Opens the FAQ screen in its how-to-play mode.
            startActivity(FAQActivity.getIntent(requireContext(), FAQActivity.FAQScreenType.FAQ_HOW_TO_PLAY_TYPE));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public int getTabIconResource() {
        return R.drawable.ic_tab_home;
    }

    @Override
    public int getTabTitleResource() {
        return R.string.title_tab_home;
    }
}
