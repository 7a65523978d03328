/*
 * Supplies one results page per week, from week 1 up to resultsWeekNumber, and always at least one
 * page when that number is 0.
 */
package com.evletor.apps.picks.ui.result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.evletor.apps.picks.ui.result.week.WeekResultsFragment

class TabResultPagerAdapter(
    fm: FragmentManager,
    private val resultsWeekNumber: Int,
    private val currentWeekNumber: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return WeekResultsFragment.newInstance(position + 1)
    }

    override fun getCount(): Int = if (resultsWeekNumber == 0) 1 else resultsWeekNumber

    /**
     * Titles are relative to currentWeekNumber: with current week 6, position 5 gives "This Week",
     * 4 gives "Last Week" and 2 gives "Week 3".
     */
    override fun getPageTitle(position: Int): CharSequence {
        val toDisplayWeek = position + 1
        return if (toDisplayWeek == currentWeekNumber) {
            "This Week"
        } else if (toDisplayWeek == currentWeekNumber - 1) {
            "Last Week"
        } else {
            "Week $toDisplayWeek"
        }
    }
}
