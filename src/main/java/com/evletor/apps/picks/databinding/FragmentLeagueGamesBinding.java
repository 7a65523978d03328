/*
 * Inflates or wraps the fragment_league_games layout and exposes seven typed children of its
 * CoordinatorLayout root. These are an empty-state group of two texts and an icon inside a
 * LinearLayout, a RecyclerView with a NestedScrollView, and a swipe-to-refresh wrapper. Creation
 * passes only through bind, which resolves the seven ids in order and throws a
 * NullPointerException naming the first one missing, so a constructed binding holds no null view.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentLeagueGamesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names keep the ids' own capitalisation, so EmptyDataHeader and EmptyDataNote start
   * upper-case, unlike the other fields.
   */
  @NonNull
  public final TextView EmptyDataHeader;

  @NonNull
  public final TextView EmptyDataNote;

  @NonNull
  public final LinearLayout emptyStateView;

  /**
   * Typed as a plain ImageView; any ImageView subclass under emptyicon also satisfies the cast in
   * bind.
   */
  @NonNull
  public final ImageView emptyicon;

  @NonNull
  public final RecyclerView leagueGamesRecyclerView;

  @NonNull
  public final NestedScrollView leagueGamesScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLeagueGamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView EmptyDataHeader, @NonNull TextView EmptyDataNote,
      @NonNull LinearLayout emptyStateView, @NonNull ImageView emptyicon,
      @NonNull RecyclerView leagueGamesRecyclerView,
      @NonNull NestedScrollView leagueGamesScrollView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.EmptyDataHeader = EmptyDataHeader;
    this.EmptyDataNote = EmptyDataNote;
    this.emptyStateView = emptyStateView;
    this.emptyicon = emptyicon;
    this.leagueGamesRecyclerView = leagueGamesRecyclerView;
    this.leagueGamesScrollView = leagueGamesScrollView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind expects to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_league_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueGamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is EmptyDataHeader, EmptyDataNote, empty_state_view, emptyicon,
    // league_games_recycler_view, league_games_scroll_view, swipe_refresh; with several absent,
    // only the earliest is reported.
    missingId: {
      id = R.id.EmptyDataHeader;
      TextView EmptyDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataHeader == null) {
        break missingId;
      }

      id = R.id.EmptyDataNote;
      TextView EmptyDataNote = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataNote == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.emptyicon;
      ImageView emptyicon = ViewBindings.findChildViewById(rootView, id);
      if (emptyicon == null) {
        break missingId;
      }

      id = R.id.league_games_recycler_view;
      RecyclerView leagueGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leagueGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.league_games_scroll_view;
      NestedScrollView leagueGamesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (leagueGamesScrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before any root
      // type mismatch.
      return new FragmentLeagueGamesBinding((CoordinatorLayout) rootView, EmptyDataHeader,
          EmptyDataNote, emptyStateView, emptyicon, leagueGamesRecyclerView,
          leagueGamesScrollView, swipeRefresh);
    }
    // id is left at the value that failed, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
