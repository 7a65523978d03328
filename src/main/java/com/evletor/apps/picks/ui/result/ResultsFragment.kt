/*
 * Shows the results tab as swipeable per-week result pages with a tab strip, driven by a
 * presenter. The presenter is built from the shared event bus and the results API for the current
 * user. It is started in onStart and stopped in onStop, and in between it calls back into
 * setLoadingDialogVisible and setupViewPager. setupViewPager creates the pager adapter from the
 * two week numbers and opens the page for the results week. The options menu reuses the home menu
 * with settings hidden, and its information item opens the results FAQ screen.
 */
package com.evletor.apps.picks.ui.result

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.ResultsApi
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseTabFragment
import com.evletor.apps.picks.ui.IDialogHelper
import com.evletor.apps.picks.ui.howtoplay.FAQActivity
import com.google.android.material.tabs.TabLayout

class ResultsFragment : BaseTabFragment<IResultsView, IResultsPresenter>(), IResultsView,
    IDialogHelper {

    companion object {
        private val SETTINGS_MENU_ITEM_ID = R.id.action_home_settings
        private val RESULT_MENU_ITEM_ID = R.id.action_home_information
    }

    @BindView(R.id.tabs)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.container)
    lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createPresenter(): IResultsPresenter {
        return ResultsPresenter(
            EventBus.getSharedInstance(),
            ResultsApi.getSharedInstance(User.getUser())
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped before the superclass, so it stops issuing view callbacks while
        // the fragment is still fully started.
        presenter.stop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        // The home menu is shared, so the settings entry is hidden here and only the information
        // entry stays usable.
        menu.findItem(SETTINGS_MENU_ITEM_ID).isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == RESULT_MENU_ITEM_ID) {
            requireActivity().startActivity(
                FAQActivity.getIntent(
                    requireContext(), FAQActivity.FAQScreenType.FAQ_RESULT_TYPE))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setLoadingDialogVisible(visible: Boolean) {
        if (visible) {
            showDefaultProgressDialog()
        } else {
            tearDownProgressDialog()
        }
    }

    override fun setupViewPager(resultsWeekNumber: Int, currentWeekNumber: Int) {
        // The child manager scopes the week page fragments to this fragment rather than to the
        // activity.
        val fragmentManager = childFragmentManager
        val adapter = TabResultPagerAdapter(
            fragmentManager,
            resultsWeekNumber,
            currentWeekNumber
        )
        viewPager.adapter = adapter
        // Pages are zero-based and weeks are one-based, so results week 5 opens page 4; with week
        // 0 the index is -1, which ViewPager clamps to the single page 0.
        viewPager.currentItem = resultsWeekNumber - 1
        tabLayout.setupWithViewPager(viewPager)

        // Tab selection is posted so it runs after the current main-thread work, once
        // setupWithViewPager has built the tabs; for index -1, getTabAt returns null and nothing
        // is selected.
        Handler(Looper.getMainLooper()).post {
            // The view may have been unbound before this runs
            if (::tabLayout.isInitialized) {
                tabLayout.getTabAt(resultsWeekNumber - 1)?.select()
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_results

    override fun getTabIconResource() = R.drawable.ic_tab_results

    override fun getTabTitleResource() = R.string.title_tab_results
}
