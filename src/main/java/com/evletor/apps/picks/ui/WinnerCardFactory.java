/*
 * Fills in a finishing-place card: it sets the rank label and medal image for the given position,
 * then streams confetti from a line just above the konfetti view.
 */
package com.evletor.apps.picks.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evletor.apps.picks.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public final class WinnerCardFactory {

    public void createWinnerCard(Context context, int position, TextView rankView, ImageView medalView, KonfettiView konfettiView) {
        String placeText;
        int medalDrawable;

        // Positions 1 to 5 each get their own drawable and label. Any other value, such as 0 or 6,
        // shows the gold medal with an empty label.
        switch (position) {
            case 1:
                medalDrawable = R.drawable.ic_gold_medal;
                placeText = "1st Place";
                break;
            case 2:
                medalDrawable = R.drawable.ic_silver_medal;
                placeText = "2nd Place";
                break;
            case 5:
                medalDrawable = R.drawable.fifth_place;
                placeText = "5th Place";
                break;
            case 4:
                medalDrawable = R.drawable.fouth_place;
                placeText = "4th Place";
                break;
            case 3:
                medalDrawable = R.drawable.ic_bronze_medal;
                placeText = "3rd Place";
                break;
            default:
                medalDrawable = R.drawable.ic_gold_medal;
                placeText = "";
                break;
        }

        // Passing a null theme means theme attributes inside the drawable are not resolved.
        VectorDrawableCompat d = VectorDrawableCompat.create(context.getResources(), medalDrawable, null);

        rankView.setText(placeText);
        medalView.setImageDrawable(d);


        // Right end of the emitter line, 50 pixels past the view's width, which mirrors the -50
        // left end. The width is 0 if the view has not been laid out yet.
        float width = konfettiView.getWidth() + 50.0f;


        // x runs from -50 to width with y fixed at -50, so particles start just above the top. It
        // emits 300 particles per second for 20 seconds, and each fades out over a lifetime of up
        // to 31 seconds.
        konfettiView.build()
                .addColors(14855253, 10654846, 16738740, -8388480, -16711681)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(31000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, width, -50f, -50f)
                .stream(300, 20000L);
    }
}
