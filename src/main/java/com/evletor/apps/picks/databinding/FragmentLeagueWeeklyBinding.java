/*
 * Inflates or wraps the fragment_league_weekly layout and keeps typed references to seven children
 * of its CoordinatorLayout root. These are a TextView under btn_Create_League, a RecyclerView, two
 * more TextViews, a NestedScrollView, a ConstraintLayout container and a swipe-to-refresh wrapper.
 * Each inflate overload ends in bind, which checks the ids one by one and throws a
 * NullPointerException with the resource name of the first absent id; the root is cast last.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentLeagueWeeklyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as TextView, not Button, so the view under btn_Create_League only has to be a TextView
   * or subclass.
   */
  @NonNull
  public final TextView btnCreateLeague;

  @NonNull
  public final RecyclerView leagueRecycler;

  @NonNull
  public final TextView leaguesPicksTextView;

  @NonNull
  public final TextView leaguesPointsTextView;

  @NonNull
  public final NestedScrollView myleagueScrollView;

  /**
   * Typed as ConstraintLayout here; the lookup's cast on assignment throws ClassCastException if
   * picks_points_container is another view class in this layout.
   */
  @NonNull
  public final ConstraintLayout picksPointsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLeagueWeeklyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnCreateLeague, @NonNull RecyclerView leagueRecycler,
      @NonNull TextView leaguesPicksTextView, @NonNull TextView leaguesPointsTextView,
      @NonNull NestedScrollView myleagueScrollView,
      @NonNull ConstraintLayout picksPointsContainer,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnCreateLeague = btnCreateLeague;
    this.leagueRecycler = leagueRecycler;
    this.leaguesPicksTextView = leaguesPicksTextView;
    this.leaguesPointsTextView = leaguesPointsTextView;
    this.myleagueScrollView = myleagueScrollView;
    this.picksPointsContainer = picksPointsContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; adding the view is done in the next
    // step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_league_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueWeeklyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow btn_Create_League, league_recycler, leagues_picks_text_view,
    // leagues_points_text_view, myleague_scroll_view, picks_points_container, swipe_refresh; a
    // layout lacking the last two reports picks_points_container.
    missingId: {
      id = R.id.btn_Create_League;
      // R.id constants are app-wide, so ids such as swipe_refresh share one value across layouts;
      // the search stays within this rootView.
      TextView btnCreateLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLeague == null) {
        break missingId;
      }

      id = R.id.league_recycler;
      RecyclerView leagueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leagueRecycler == null) {
        break missingId;
      }

      id = R.id.leagues_picks_text_view;
      TextView leaguesPicksTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaguesPicksTextView == null) {
        break missingId;
      }

      id = R.id.leagues_points_text_view;
      TextView leaguesPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaguesPointsTextView == null) {
        break missingId;
      }

      id = R.id.myleague_scroll_view;
      NestedScrollView myleagueScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myleagueScrollView == null) {
        break missingId;
      }

      id = R.id.picks_points_container;
      ConstraintLayout picksPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (picksPointsContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentLeagueWeeklyBinding((CoordinatorLayout) rootView, btnCreateLeague,
          leagueRecycler, leaguesPicksTextView, leaguesPointsTextView, myleagueScrollView,
          picksPointsContainer, swipeRefresh);
    }
    // Reaching this point means a break fired; id then names the absent view, which
    // getResourceName turns into package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
