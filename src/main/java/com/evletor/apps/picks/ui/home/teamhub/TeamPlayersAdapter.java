/*
 * Shows a list of team players in a RecyclerView, with one row_team_player row per entry.
 * onCreateViewHolder inflates a row and ButterKnife fills the holder's view fields.
 * onBindViewHolder then sets the name, status and team name, starts a Glide photo load, and
 * attaches a click handler that passes the player to the OnTeamPlayerListener. The list is indexed
 * by position on each bind, and its size is read live for the item count.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.TeamPlayer;
import com.evletor.apps.picks.utils.ImageFormatUtil;
import com.evletor.apps.picks.utils.helpers.TeamUtils;

import java.util.List;

public class TeamPlayersAdapter extends RecyclerView.Adapter<TeamPlayersAdapter.ViewHolder> {
    private final List<TeamPlayer> teamPlayers;
    private final OnTeamPlayerListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        protected View rootView;

        @BindView(R.id.player_image)
        protected ImageView playerPicture;

        @BindView(R.id.player_name)
        protected TextView playerNameTextView;

        @BindView(R.id.player_details)
        protected TextView playerDetailsTextView;

        @BindView(R.id.player_team)
        protected TextView playerTeamTextView;

        public ViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Rewrites every text field and starts a new image request on each bind, so a recycled row
         * shows only the current player.
         */
        public void bind(final TeamPlayer teamPlayer) {
            this.playerNameTextView.setText(teamPlayer.getShortName());
            this.playerDetailsTextView.setText(teamPlayer.getStatus());
            this.playerTeamTextView.setText(TeamUtils.getTeamNameFromAbbreviation(teamPlayer.getTeamAbbreviation()));

            // The photo loads as a bitmap: a person icon shows while it loads, player_avatar shows
            // on failure, the decoded resource is cached on disk, and the image is centre-cropped
            // into a target built by ImageFormatUtil around playerPicture.
            Glide.with(rootView.getContext())
                    .asBitmap()
                    .load(teamPlayer.getPhotoURL())
                    .error(R.drawable.player_avatar)
                    .placeholder(R.drawable.baseline_person_24)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(ImageFormatUtil.getBitmapImageViewTarget(this.playerPicture));
        }

        public void setUpListener(final TeamPlayer teamPlayer, final OnTeamPlayerListener listener) {
            // The lambda captures this player and is replaced on each bind, so taps on a recycled
            // row report the player it shows now.
            rootView.setOnClickListener(view -> listener.onTeamPlayerClick(teamPlayer));
        }
    }

    public interface OnTeamPlayerListener {
        void onTeamPlayerClick(final TeamPlayer player);
    }

    /**
     * Stores the list and listener as given; the listener is called on row taps, so it must not be
     * null.
     */
    public TeamPlayersAdapter(final List<TeamPlayer> teamPlayers, OnTeamPlayerListener listener) {
        this.teamPlayers = teamPlayers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TeamPlayersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_player, parent, false);
        return new TeamPlayersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamPlayersAdapter.ViewHolder holder, int position) {
        // The same position is read twice from the list, so it must be in range for both the bind
        // call and the listener setup.
        holder.bind(this.teamPlayers.get(position));
        holder.setUpListener(this.teamPlayers.get(position), this.listener);
    }

    @Override
    public int getItemCount() {
        return this.teamPlayers.size();
    }
}
