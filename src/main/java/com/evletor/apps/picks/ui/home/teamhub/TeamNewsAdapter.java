/*
 * Shows a list of team news items in a RecyclerView, with each row inflated from row_team_news.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder whose views ButterKnife looks up.
 * onBindViewHolder then fills the title, body, age and team-coloured chip, shows or hides that
 * chip by the fromTeamDetails flag, and attaches a tap handler that reports the item to the
 * OnTeamNewsListener. The list is read by position and size on every call, so it must stay in step
 * with what the RecyclerView has been told.
 */
package com.evletor.apps.picks.ui.home.teamhub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.TeamNews;
import com.evletor.apps.picks.utils.helpers.TeamUtils;

import java.util.List;

public class TeamNewsAdapter extends RecyclerView.Adapter<TeamNewsAdapter.ViewHolder> {
    private final List<TeamNews> teamNews;
    /**
     * Boxed Boolean, unboxed in displayTeamDetails, so it must not be null or binding a row throws
     * a NullPointerException.
     */
    private final Boolean fromTeamDetails;
    private final OnTeamNewsListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        protected View rootView;

        @BindView(R.id.news_header)
        protected TextView newsHeader;

        @BindView(R.id.news_body)
        protected TextView newsBody;

        @BindView(R.id.team_name_container)
        protected LinearLayout teamNameContainer;

        @BindView(R.id.team_name)
        protected TextView teamName;

        @BindView(R.id.team_ago)
        protected TextView teamAgo;

        @BindView(R.id.news_image)
        protected ImageView newsImage;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Called for every bind, so each text field is overwritten and no value from the row's
         * previous item survives recycling.
         */
        public void bind(final TeamNews teamNews) {
            newsHeader.setText(teamNews.getTitle());
            newsBody.setText(teamNews.getContent());

            /**
             * Set team colors for the chip that contains the team name.
             */
            GradientDrawable teamBackground = (GradientDrawable) teamNameContainer.getBackground().mutate();
            // The background was mutated above, so this colour changes only this row's drawable
            // and not the state shared with other rows from the same resource; Color.parseColor
            // throws IllegalArgumentException if the helper returns a string it cannot parse.
            teamBackground.setColor(Color.parseColor(TeamUtils.getTeamColorHex(teamNews.getTeamAbbreviation())));
            teamNameContainer.setBackground(teamBackground);

            // The abbreviation is turned into a display name by the helper; the same abbreviation
            // also picked the chip colour above.
            teamName.setText(TeamUtils.getTeamNameFromAbbreviation(teamNews.getTeamAbbreviation()));

            teamAgo.setText(teamNews.getAgo());
        }

        public void setUpListener(final TeamNews teamNews, final OnTeamNewsListener listener) {
            // The lambda captures this item and is replaced on every bind, so a recycled row
            // reports its current item and not the one it showed before.
            rootView.setOnClickListener(view -> listener.onNewsTapped(teamNews));
        }

        /**
         * Visibility is set on every bind because a recycled row keeps whatever visibility its
         * previous item left.
         */
        public void displayTeamDetails(final Boolean fromTeamDetails) {
            // If we're not displaying team details, we want to tell the user which team
            // a given news item is for.
            teamNameContainer.setVisibility(fromTeamDetails ? View.GONE : View.VISIBLE);
        }

        /**
         * Loads the image into newsImage, showing ic_field_bg if the load fails, caching nothing
         * on disk and scaling the result to fit inside the view.
         */
        public void tryLoadNewsImage(final Context context, final String imageUrl) {
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.ic_field_bg)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(newsImage);
        }
    }

    public interface OnTeamNewsListener {
        void onNewsTapped(final TeamNews news);
    }

    /**
     * Keeps the caller's list, flag and listener as given; the listener is invoked on every row
     * tap, so it must not be null.
     */
    public TeamNewsAdapter(final List<TeamNews> teamNews, final Boolean fromTeamDetails, final OnTeamNewsListener listener) {
        this.teamNews = teamNews;
        this.fromTeamDetails = fromTeamDetails;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TeamNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params from XML apply, and attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_news, parent, false);
        return new TeamNewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position must be within 0 to size minus one of the list that getItemCount reported.
        final TeamNews news = teamNews.get(position);
        holder.bind(news);
        holder.displayTeamDetails(this.fromTeamDetails);
        holder.setUpListener(news, this.listener);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so adding or removing items changes the count right away.
        return this.teamNews.size();
    }
}
