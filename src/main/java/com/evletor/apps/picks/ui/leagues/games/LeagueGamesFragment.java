/*
 * The fragment builds its presenter on the shared event bus and leagues API, runs it between
 * onStart and onStop, and draws what the presenter asks for. That is an empty adapter, an adapter
 * filled from the week's games with the won-pick, selected-pick and per-game pick maps, or an
 * empty-state view in place of the list. Loading shows either as the pull-to-refresh spinner or as
 * the base progress dialog.
 */
package com.evletor.apps.picks.ui.leagues.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.LeaguesApi;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.ui.BaseFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Games tab of the leagues screen: the week's games with the league members' picks.
 */
public class LeagueGamesFragment extends BaseFragment<ILeagueGamesView, ILeagueGamesPresenter>
    implements ILeagueGamesView {

  /**
   * onCreateView uses these right after super.onCreateView returns, so they must be bound by then.
   */
  @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.league_games_recycler_view) protected RecyclerView recyclerView;
  @BindView(R.id.league_games_scroll_view) protected View myLeagueScrollView;
  @BindView(R.id.empty_state_view) protected View emptyLayoutView;

  @Override
  public ILeagueGamesPresenter createPresenter() {
    return new LeagueGamesPresenter(EventBus.getSharedInstance(), LeaguesApi.getSharedInstance());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final View rootView = super.onCreateView(inflater, container, savedInstanceState);

    // With nested scrolling off, the list moves with its enclosing scroll view instead of
    // scrolling on its own.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setNestedScrollingEnabled(false);
    // A pull only asks the presenter to reload; the spinner it starts is stopped through
    // setLoadingDialogVisible(false).
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshData());
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with stop in onStop, so the presenter is active only while the fragment is started.
    presenter.start();
  }

  @Override
  public void onStop() {
    // Called before super.onStop, the reverse of the order in onStart.
    presenter.stop();
    super.onStop();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_league_games;
  }

  @Override
  public void displayEmptyRecyclerView() {
    // The selected-pick map is passed as null while the other maps are empty, so the adapter must
    // accept null there.
    recyclerView.setAdapter(new LeagueGamesViewAdapter(requireContext(),
        Collections.emptyList(), Collections.emptyMap(), null, Collections.emptyMap()));
  }

  /**
   * Final, so subclasses cannot change how the two loading indicators are chosen.
   */
  @Override
  public final void setLoadingDialogVisible(final boolean visible) {
    // A swipe-started refresh keeps its own spinner; only its hide request is acted on.
    if (swipeRefreshLayout.isRefreshing()) {
      if (!visible) {
        swipeRefreshLayout.setRefreshing(false);
      }
      return;
    }

    // No pull is in progress, so the base progress dialog shows the loading state.
    if (visible) {
      showDefaultProgressDialog();
    } else {
      tearDownProgressDialog();
    }
  }

  @Override
  public void displayGamesRecyclerView(final List<Game> weekGames,
                                       final HashMap<String, Boolean> wonPickGamesMap,
                                       final HashMap<String, Pick> selectedTeamGameMap,
                                       final Map<String, List<Pick>> usersPerGame) {
    // A new adapter is built on every call instead of updating the current one.
    recyclerView.setAdapter(new LeagueGamesViewAdapter(requireContext(), weekGames,
        wonPickGamesMap, selectedTeamGameMap, usersPerGame));
  }

  @Override
  public void displayEmptyLayoutView(final boolean shouldDisplay) {
    // The two views always switch together: true shows the empty state and hides the list, and
    // false does the reverse.
    emptyLayoutView.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(shouldDisplay ? View.GONE : View.VISIBLE);
  }
}
