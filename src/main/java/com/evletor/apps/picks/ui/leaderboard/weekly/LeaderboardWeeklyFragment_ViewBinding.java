/*
 * Connects LeaderboardWeeklyFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and attaches a click listener on the player anchor that
 * calls onCurrentPlayerAnchorTapped. unbind undoes this and may be called only once. After it
 * runs, the fragment's view fields are null.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class LeaderboardWeeklyFragment_ViewBinding implements Unbinder {
	private LeaderboardWeeklyFragment target;

	/**
	 * Kept so unbind can remove the click listener set on it.
	 */
	private View view7f0a0100;

	public LeaderboardWeeklyFragment_ViewBinding(final LeaderboardWeeklyFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findOptionalViewAsType(source, R.id.players_recycler, "field 'recyclerView'", RecyclerView.class);
		View view;
		// The anchor is required, so a layout without it fails here. The other views are optional,
		// and their fields stay null when absent.
		target.currentPlayerAnchor = view = Utils.findRequiredView(source, R.id.current_player_anchor_container, "method 'onCurrentPlayerAnchorTapped'");
		view7f0a0100 = view;
		// The debouncing listener drops a repeated click that arrives before the previous one has
		// been dispatched.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCurrentPlayerAnchorTapped();
			}
		});
		target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.userAvatar = Utils.findOptionalViewAsType(source, R.id.current_player_avatar, "field 'userAvatar'", ImageView.class);
		target.userNickName = Utils.findOptionalViewAsType(source, R.id.current_player_nick_name, "field 'userNickName'", TextView.class);
		target.userName = Utils.findOptionalViewAsType(source, R.id.current_player_name, "field 'userName'", TextView.class);
		target.userScore = Utils.findOptionalViewAsType(source, R.id.current_player_score, "field 'userScore'", TextView.class);
		target.userRank = Utils.findOptionalViewAsType(source, R.id.current_player_rank, "field 'userRank'", TextView.class);
	}

	@Override
	public void unbind() {
		LeaderboardWeeklyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.currentPlayerAnchor = null;
		target.swipeRefreshLayout = null;
		target.userAvatar = null;
		target.userNickName = null;
		target.userName = null;
		target.userScore = null;
		target.userRank = null;

		// Clearing the listener releases the anonymous listener's reference to the fragment.
		view7f0a0100.setOnClickListener(null);
		view7f0a0100 = null;
	}
}
