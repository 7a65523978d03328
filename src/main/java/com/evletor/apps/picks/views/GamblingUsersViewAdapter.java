/*
 * Feeds a RecyclerView one avatar row per User from the given list, with each row inflated from
 * row_gambling_user. onBindViewHolder passes the user's avatar ParseFile to
 * ViewHolder.setAvatarImage. That method works out a URL and loads it with Glide into the row's
 * ImageView, or loads a bundled drawable when no URL is available.
 */
package com.evletor.apps.picks.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;
import com.parse.ParseFile;

import java.util.List;

import timber.log.Timber;

public class GamblingUsersViewAdapter extends RecyclerView.Adapter<GamblingUsersViewAdapter.ViewHolder> {

    /**
     * The list is held, not copied, so changes made to it elsewhere need the matching notify call
     * before rows reflect them.
     */
    private final List<User> gamblingUsers;
    private final Context context;

    /**
     * The context is kept for Glide requests made by every row.
     */
    public GamblingUsersViewAdapter(@NonNull final  Context context, final List<User> gamblingUsers) {
        this.context = context;
        this.gamblingUsers = gamblingUsers;
    }

    @NonNull
    @Override
    public GamblingUsersViewAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gambling_user, parent, false);
        return new GamblingUsersViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GamblingUsersViewAdapter.ViewHolder holder, final int position) {
        final User gamblingUser = gamblingUsers.get(position);
        // Passing "" as the URL means a user without an avatar file gets the bundled placeholder
        // drawable.
        holder.setAvatarImage(gamblingUser.getAvatarFile(), "");
    }

    @Override
    public int getItemCount() {
        return gamblingUsers.size();
    }

    /**
     * Declared as a non-static inner class so setAvatarImage can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.user_avatar)
        protected ImageView userAvatarImageView;

        @SuppressLint("CheckResult")
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A non-null file's URL replaces the userAvatarUrl argument, and an empty URL loads
         * R.drawable.grass_bg instead. Any exception while setting up the Glide request is logged
         * and the load is skipped.
         */
        @SuppressLint("CheckResult")
        public void setAvatarImage(@Nullable final ParseFile userAvatar, @NonNull String userAvatarUrl) {
            if (userAvatar != null) {
                userAvatarUrl = userAvatar.getUrl();
            }

            try {
                final RequestOptions requestOptions = new RequestOptions();
                Glide.with(context)
                        .asBitmap()
                        .load(userAvatarUrl.isEmpty() ? R.drawable.grass_bg : userAvatarUrl)
                        .apply(requestOptions
                                .fitCenter())
                        .into(userAvatarImageView);
            } catch(Exception e) {
                Timber.e(e);
            }
        }
    }
}
