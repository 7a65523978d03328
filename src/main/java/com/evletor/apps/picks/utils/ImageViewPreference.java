/*
 * A settings Preference that shows the current user's avatar in the row's profileImage view, falls
 * back to a bundled background drawable when the user has no avatar URL, and passes taps on the
 * image to a listener set by the host. The URL is fixed when the preference is built, so a later
 * avatar change shows only on a new instance.
 */
package com.evletor.apps.picks.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.User;

import java.util.Objects;

import timber.log.Timber;

public class ImageViewPreference extends Preference {
    View.OnClickListener imageClickListener;

    /**
     * This is read at construction. A current user must already exist when the preference is
     * inflated, or construction throws; with no avatar file the URL is empty.
     */
    private String photoUrl = Objects.requireNonNull(User.getUser()).getAvatarFile() == null ? "" : User.getUser().getAvatarFile().getUrl();
    private ImageView imageView;

    public ImageViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        imageView = (ImageView)holder.findViewById(R.id.profileImage);
        if (photoUrl.isEmpty()) {
            Timber.d("Do nothing");
        } else {
            Glide.with(this.getContext()).load(this.photoUrl).into(imageView);
        }

        Glide.with(holder.itemView.getContext()).load(photoUrl.isEmpty() ? R.drawable.grass_bg : this.photoUrl)
                .fitCenter()
                .into(imageView);

        // The listener is read on each bind, so setImageClickListener must be called before the
        // row binds for taps to reach it; a null listener leaves the image without a click
        // handler.
        imageView.setOnClickListener(imageClickListener);


    }

    public void setImageClickListener(View.OnClickListener listener) {
        imageClickListener = listener;
    }

}
