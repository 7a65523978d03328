package com.evletor.apps.picks.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageFormatUtil {

    /**
     *
     * use glide to get bitmap and use BitmapImageViewTarget to format the image in a circle.
     * @param imageView
     * @return BitmapImageViewTarget
     */
    public static BitmapImageViewTarget getBitmapImageViewTarget(final ImageView imageView) {
        // Glide hands the loaded bitmap to setResource. Overriding it swaps the plain bitmap for a
        // circular drawable before it reaches the view.
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(final Bitmap resource) {
                // Resources come from the configuration's Context, not from the image view.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(AppConfiguration.get().getContext().getResources(), resource);
                circularBitmapDrawable.setCircular(true); // we want the image to be a circle!
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        };
    }
}
