/*
 * Binds LeaderboardSeasonFragment's view fields from an inflated layout and wires the
 * current-player anchor click to onCurrentPlayerAnchorTapped; unbind reverses all of it. The
 * binding keeps the target and the anchor view so that unbind can clear them, and unbind may run
 * only once per binding.
 */
package com.evletor.apps.picks.ui.leaderboard.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public final class LeaderboardSeasonFragment_ViewBinding implements Unbinder {
    private LeaderboardSeasonFragment target;

    private View currentPlayerAnchorContainer;

    public LeaderboardSeasonFragment_ViewBinding(final LeaderboardSeasonFragment target, View source) {
        this.target = target;

        // Optional lookups leave a field null when its id is absent from the layout, so the
        // fragment must tolerate missing views.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.players_recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.userAvatar = Utils.findOptionalViewAsType(source, R.id.current_player_avatar, "field 'userAvatar'", ImageView.class);
        target.userNickName = Utils.findOptionalViewAsType(source, R.id.current_player_nick_name, "field 'userNickName'", TextView.class);
        target.userName = Utils.findOptionalViewAsType(source, R.id.current_player_name, "field 'userName'", TextView.class);
        target.userScore = Utils.findOptionalViewAsType(source, R.id.current_player_score, "field 'userScore'", TextView.class);
        target.userRank = Utils.findOptionalViewAsType(source, R.id.current_player_rank, "field 'userRank'", TextView.class);
        // The required lookup throws, naming the handler method, if the anchor container is
        // missing, since the click cannot be wired without it.
        currentPlayerAnchorContainer = Utils.findRequiredView(source, R.id.current_player_anchor_container, "method 'onCurrentPlayerAnchorTapped'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so a double tap sends one scroll request.
        currentPlayerAnchorContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCurrentPlayerAnchorTapped();
            }
        });
    }

    @Override
    public void unbind() {
        LeaderboardSeasonFragment target = this.target;
        // A second unbind throws because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes the check above fail on any later call.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.userAvatar = null;
        target.userNickName = null;
        target.userName = null;
        target.userScore = null;
        target.userRank = null;

        // Removing the listener drops the fragment reference it holds through the captured target.
        currentPlayerAnchorContainer.setOnClickListener(null);
        currentPlayerAnchorContainer = null;
    }
}
