/*
 * Shows one league tab's standings list and passes user actions to a LeaguePresenter, which
 * answers through the ILeagueView methods. The tab index arrives in the fragment arguments and is
 * read when the presenter is built. It decides both the presenter's weekly or season mode and
 * whether the picks header shows. The presenter is started in onStart and stopped in onStop, so it
 * reacts to bus events only while the fragment is started. Swipe-to-refresh, row delete requests
 * and confirmed dialog clicks go to the presenter, and tapping a user opens that user's profile.
 */
package com.evletor.apps.picks.ui.leagues.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.LeaguesApi;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.models.UserProfile;
import com.evletor.apps.picks.ui.BaseFragment;
import com.evletor.apps.picks.ui.leaderboard.UserRecyclerViewAdapter;
import com.evletor.apps.picks.ui.userprofile.UserProfileActivity;
import com.evletor.apps.picks.utils.Constant;
import com.evletor.apps.picks.utils.DialogFactory;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

public class LeagueFragment extends BaseFragment<ILeagueView, ILeaguePresenter>
    implements ILeagueView, UserRecyclerViewAdapter.OnUserListListener {

  @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout swipeRefreshView;
  @BindView(R.id.league_recycler) protected RecyclerView recyclerView;
  @BindView(R.id.btn_Create_League) protected TextView createLeagueView;
  @BindView(R.id.myleague_scroll_view) protected View leagueScrollView;
  @BindView(R.id.picks_points_container) protected View picksPointsLabelView;
  @BindView(R.id.leagues_picks_text_view) protected TextView headerLabelPicks;

  private View rootView;
  private int leagueTabIndex = 0;

  private static final String EXTRA_LEAGUE_TAB_INDEX =
      "LeagueFragment.EXTRA_LEAGUE_TAB_INDEX";

  /**
   * Stores the tab index in the arguments bundle so createPresenter can read it back, also after
   * the fragment is recreated.
   */
  public static LeagueFragment newInstance(final int leagueTabIndex) {
    final LeagueFragment fragment = new LeagueFragment();
    final Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_LEAGUE_TAB_INDEX, leagueTabIndex);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public ILeaguePresenter createPresenter() {
    // Without arguments the index stays 0. Objects.requireNonNull makes presenter creation throw a
    // NullPointerException when User.getUser() returns null.
    if (getArguments() != null) {
      leagueTabIndex = getArguments().getInt(EXTRA_LEAGUE_TAB_INDEX);
    }
    return new LeaguePresenter(EventBus.getSharedInstance(),
        LeaguesApi.getSharedInstance(),
        leagueTabIndex,
        Objects.requireNonNull(User.getUser()));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // rootView is kept as the Snackbar anchor. swipeRefreshView is used right after this call, so
    // the views must already be bound when super returns.
    rootView = super.onCreateView(inflater, container, savedInstanceState);

    setupRecyclerView();
    swipeRefreshView.setOnRefreshListener(() -> presenter.refreshData());
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();

    presenter.start();
    // Only the weekly tab shows the picks column header, and GONE hides it on other tabs without
    // reserving space.
    headerLabelPicks.setVisibility(leagueTabIndex == Constant.League.WEEKLY_LEAGUE_INDEX ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onStop() {
    // Stops the presenter before super.onStop, so it is unregistered from the bus while the
    // fragment is still started.
    presenter.stop();

    super.onStop();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_league_weekly;
  }

  private void setupRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
  }

  @Override
  public final void setLoadingDialogVisible(final boolean visible) {
    // While a swipe refresh runs, its spinner is the loader. A show request is ignored and a hide
    // request stops the spinner, so no progress dialog stacks on top of it. For example, a pull to
    // refresh followed by a query's true and then false shows only the swipe spinner and then
    // clears it.
    if (swipeRefreshView.isRefreshing()) {
      if (!visible) {
        swipeRefreshView.setRefreshing(false);
      }
      return;
    }

    if (visible) {
      showDefaultProgressDialog();
    } else {
      tearDownProgressDialog();
    }
  }

  @Override
  public void displayWeeklyRecyclerView(final List<Standings> leagueStandings) {
    // Each call installs a new adapter, so passing an empty list clears the rows shown before.
    final UserRecyclerViewAdapter adapter = new UserRecyclerViewAdapter(
        leagueStandings, Constant.LeaderBoard.WEEKLY_LEADER_BOARD, true, this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void displaySeasonRecyclerView(final List<Standings> leagueStandings) {
    final UserRecyclerViewAdapter adapter = new UserRecyclerViewAdapter(
        leagueStandings, Constant.LeaderBoard.SEASON_LEADER_BOARD, true, this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDeleteLeagueMember(final User leagueMember) {
    presenter.deleteLeagueMember(leagueMember);
  }

  @Override
  public void onUserSelected(final UserProfile userProfile) {
    startActivity(UserProfileActivity.getStartIntent(requireContext(), userProfile));
  }

  @Override
  public void showDeleteUserDialog(final String userName,
                                   final String leagueName,
                                   final String decommissionUserID) {
    // The click listener ignores its dialog and button arguments and only hands the captured user
    // id to the presenter.
    showAlertDialog(new DialogFactory().createDeleteUserDialog(
        requireContext(), userName, leagueName,
        (di, i) -> presenter.deleteLeagueMemberConfirmed(decommissionUserID)));
  }

  @Override
  public void displaySneakBarMessage(final String message) {
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
        .setAction("Action", null)
        .show();
  }
}
