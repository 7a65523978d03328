/*
 * Hosts two pages in a ViewPager that can't be swiped, so the page changes only through
 * launchCESBranchLeagues and launchFindCesBranch. Choosing a branch first posts it on the shared
 * event bus through the presenter, then shows page 0. launchFindCesBranch shows page 1. The
 * toolbar gets an up button on a light background and the branch leagues title.
 */
package com.evletor.apps.picks.ui.cesbranchleague;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.CESBranch;
import com.evletor.apps.picks.ui.BaseToolbarActivity;
import com.evletor.apps.picks.utils.ToolbarHelper;

public class CesBranchLeagueActivity extends BaseToolbarActivity<ICesBranchLeagueView, ICesBranchLeaguePresenter>
    implements ICesBranchLeagueView {

  /**
   * Page indices passed to setCurrentItem: 0 for the branch leagues page, 1 for the find-branch
   * page.
   */
  private static final Integer BRANCH_LEAGUES_FRAGMENT = 0;
  private static final Integer FIND_BRANCH_FRAGMENT = 1;

  private FragmentPagerAdapter fragmentPagerAdapter;

  @BindView(R.id.ces_branch_leagues_view_pager) protected ViewPager cesBranchLeaguesViewPager;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentPagerAdapter = new CesBranchLeaguePagerAdapter(getSupportFragmentManager());
    // Next, a touch listener that returns true consumes each event before the pager's own
    // onTouchEvent, so drags never turn the page.
    cesBranchLeaguesViewPager.setAdapter(fragmentPagerAdapter);

    // Disable swiping of the view pager
    cesBranchLeaguesViewPager.setOnTouchListener((v, event) -> true);

    // Set the ToolBar title
    configToolbarTitle();
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_ces_branch_league;
  }

  @Override public ICesBranchLeaguePresenter createPresenter() {
    // Uses the shared event bus singleton.
    return new CesBranchLeaguePresenter(EventBus.getSharedInstance());
  }

  private void configToolbarTitle() {
    getToolbarHelper().showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT);
    getToolbarHelper().setToolbarTitle(R.string.label_branch_leagues_screen_title, false);
  }

  /**
   * Posts the branch first, then shows page 0.
   */
  public void launchCESBranchLeagues(final CESBranch cesBranch) {
    // Post the selected branch
    presenter.postBranchId(cesBranch);

    // Switch to the branch leagues view
    cesBranchLeaguesViewPager.setCurrentItem(BRANCH_LEAGUES_FRAGMENT);
  }

  public void launchFindCesBranch() {
    cesBranchLeaguesViewPager.setCurrentItem(FIND_BRANCH_FRAGMENT);
  }
}
