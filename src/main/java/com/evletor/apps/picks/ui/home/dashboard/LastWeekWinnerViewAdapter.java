/*
 * Shows last week's podium entries in a RecyclerView, one inflated row per Podium in the caller's
 * list. Binding a row fills in getUsernameWithAt, getmName, points and the correct-pick count. It
 * also sets a medal graphic for the first five positions and loads an avatar with Glide, falling
 * back to a drawable. Tapping a row passes a UserProfile with the 1-based rank and US-formatted
 * points to the OnUserListListener given at construction. ButterKnife.bind fills the ViewHolder's
 * annotated fields from each row view.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Podium;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.models.UserProfile;
import com.evletor.apps.picks.utils.ImageFormatUtil;
import com.parse.ParseFile;

import org.jetbrains.annotations.NotNull;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LastWeekWinnerViewAdapter extends RecyclerView.Adapter<LastWeekWinnerViewAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so item count and binding reflect later
     * changes to it once the adapter is notified.
     */
    private final List<Podium> podiums;
    private final OnUserListListener listener;
    private final Context context;

    LastWeekWinnerViewAdapter(final Context context,
                                     final List<Podium> podiums,
                                     final OnUserListListener listener) {
        this.context = context;
        this.podiums = podiums;
        this.listener = listener;
    }

    /**
     * attachToRoot is false so that RecyclerView, not the inflater, adds the row, while the parent
     * still supplies the layout params.
     */
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dashboard_last_week_winners, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, final int position) {
        // The current Podium is stored on the holder because holders are reused across positions.
        holder.podium = podiums.get(position);
        final User winner = holder.podium.getWinner();
        final ParseFile avatarFile = winner.getAvatarFile();
        String imageUrl = "";
        // Declared as Object so Glide can receive either the URL String or, further down, an
        // Integer drawable id.
        Object imageUri = null;
        if (avatarFile != null) {
            imageUrl = avatarFile.getUrl();
            imageUri = imageUrl;
        }

        final int points = holder.podium.getStandings().getPoints();
        // The rank shown is 1-based: position 0 becomes rank 1.
        final int index = position + 1;

        // Ranks 1 to 5 get a medal; for example, position 3 gives index 4 and the fourth-place
        // drawable. From position 5 on, the view is hidden, which also clears a medal left by a
        // recycled row.
        if (index <= 5) {
            holder.medalImage.setVisibility(View.VISIBLE);
            int placeId = R.drawable.ic_gold_medal;
            if (index == 1)
                placeId = R.drawable.ic_gold_medal;
            else if (index == 2)
                placeId = R.drawable.ic_silver_medal;
            else if (index == 3)
                placeId = R.drawable.ic_bronze_medal;
            else if (index == 4)
                placeId = R.drawable.fouth_place;
            else if (index == 5)
                placeId = R.drawable.fifth_place;

            // Inflates the vector resource through the adapter's context resources with no theme.
            final VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(
                    context.getResources(),
                    placeId,
                    null);
            holder.medalImage.setImageDrawable(vectorDrawableCompat);

        } else {
            holder.medalImage.setVisibility(View.GONE);
        }
        holder.userNickName.setText(winner.getUsernameWithAt());
        holder.userName.setText(winner.getmName());
        holder.userPoints.setText(String.valueOf(points));
        holder.userPicks.setText(String.valueOf(holder.podium.getStandings().getTotalCorrect()));

        // use the default profile picture if they have not
        // uploaded one of their own
        if (imageUrl.isEmpty()) {
            // With no avatar file, imageUrl stays empty, so the row shows the grass_bg drawable
            // instead.
            imageUri = R.drawable.grass_bg;
        }

        // Loads the image as a bitmap scaled with fitCenter into the target that ImageFormatUtil
        // builds for avatarImage.
        Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .fitCenter()
                .into(ImageFormatUtil
                        .getBitmapImageViewTarget(holder.avatarImage));

        // The listener captures winner, index and points from this bind, so it reports the row as
        // last bound; a recycled holder gets a new listener that replaces the old one.
        holder.rootView.setOnClickListener(view ->
                listener.onUserSelected(new UserProfile(winner,
                        String.valueOf(index), getNumberAsString(points))));
    }

    /**
     * Formats with US grouping whatever the device locale, e.g. 12500 becomes "12,500".
     */
    private String getNumberAsString(int number) {
        //Creates a NumberFormat instance for the US.
        final NumberFormat formatter =
                NumberFormat.getNumberInstance(Locale.US);

        //Outputs a localized number String.
        return formatter.format(number);
    }

    @Override
    public int getItemCount() {
        return podiums.size();
    }

    /**
     * Receives the tapped row's profile; the adapter calls it without a null check, so it must be
     * non-null whenever rows can be tapped.
     */
    public interface OnUserListListener {
        void onUserSelected(UserProfile userProfile);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_image_view)
        protected ImageView avatarImage;

        @BindView(R.id.medal_image_view)
        protected ImageView medalImage;

        @BindView(R.id.user_nick_name)
        protected TextView userNickName;

        @BindView(R.id.user_name)
        protected TextView userName;

        @BindView(R.id.user_picks)
        protected TextView userPicks;

        @BindView(R.id.user_points)
        protected TextView userPoints;

        @BindView(R.id.root_view)
        protected View rootView;

        /**
         * The Podium last bound to this holder; it is null until the first bind.
         */
        public Podium podium;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
