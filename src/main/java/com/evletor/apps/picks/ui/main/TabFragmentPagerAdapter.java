/*
 * Backs a pager with a caller-supplied list of tab fragments. A position indexes straight into
 * that list for both the fragment and its title, so positions run from 0 to size minus one, and
 * the list order is the tab order.
 */
package com.evletor.apps.picks.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evletor.apps.picks.ui.BaseTabFragment;

import java.util.List;

/**
 * Adapter to handle showing the correct tab fragment.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
  private final Context context;
  private final List<BaseTabFragment> baseTabFragments;

  public TabFragmentPagerAdapter(final Context context, final FragmentManager fm,
                                 final List<BaseTabFragment> baseTabFragments) {
    // Only the visible tab fragment is moved to the resumed state; the others stay at most
    // started.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.context = context;
    this.baseTabFragments = baseTabFragments;
  }

  @Override
  public Fragment getItem(final int position) {
    return baseTabFragments.get(position);
  }

  @Override
  public int getCount() {
    return baseTabFragments.size();
  }

  @Override
  public CharSequence getPageTitle(final int position) {
    // The title is looked up through the context from the string resource each tab fragment
    // reports.
    return context.getString(baseTabFragments.get(position).getTabTitleResource());
  }
}
