/*
 * Draws a two-sided pick selector through PicksStyleKit.drawSelectionBorders40pt, with the away
 * team on the left and the home team on the right. Callers set the colors, the border color and
 * the selected side through the public methods, and onDraw only reads those fields. The setters do
 * not call invalidate, so new values appear on the next redraw triggered by the caller or the
 * system.
 */
package com.evletor.apps.picks.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evletor.apps.picks.R;

public class PicksCustomView extends View {
    private final Context context;

    private int leftTeamColor;
    private int rightTeamColor;
    private Boolean leftTeamSelected = false;
    private Boolean rightTeamSelected = false;
    /**
     * Passed unchanged to the style kit; updateForPlayoffs changes it to 0.
     */
    private int borderColor = -1;

    public PicksCustomView(final Context context) {
        super(context);
        this.context = context;
    }
    public PicksCustomView(final Context context, final AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    public PicksCustomView(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        final Resources resources = context.getResources();

        // Scaling the canvas by density lets the style kit draw in dp units. For example, a 1080
        // px wide view at density 3.0 gets a frame 360 units wide, which draws back out to 1080
        // px.
        final float densityMultiplier = resources.getDisplayMetrics().density;
        // Set default scale
        canvas.scale(densityMultiplier, densityMultiplier);

        final RectF frame = new RectF(0.0f, 0.0f, this.getWidth() / densityMultiplier,
                this.getHeight() / densityMultiplier);
        PicksStyleKit.drawSelectionBorders40pt(canvas, frame,
                                                this.leftTeamColor,
                                                this.rightTeamColor,
                                                this.borderColor,
                                                this.leftTeamSelected,
                                                this.rightTeamSelected);
    }

    //region Team colors
    public void updateTeamColors(final int homeTeamColor, final int awayTeamColor) {
        // The argument order matters: the home color goes to the right side and the away color to
        // the left.
        this.rightTeamColor = homeTeamColor;
        this.leftTeamColor = awayTeamColor;
    }

    public void updateForPlayoffs() {
        // Gives both sides the same playoff color and changes the border color until another
        // update call replaces them.
        leftTeamColor = ContextCompat.getColor(context, R.color.play_off_pick);
        rightTeamColor = ContextCompat.getColor(context, R.color.play_off_pick);
        borderColor = 0;
    }

    /**
     * The two selection flags are kept mutually exclusive; noTeamSelected clears both.
     */
    public void homeTeamSelected() {
        this.rightTeamSelected = true;
        this.leftTeamSelected = false;
    }

    public void awayTeamSelected() {
        this.leftTeamSelected = true;
        this.rightTeamSelected = false;
    }

    public void noTeamSelected() {
        this.leftTeamSelected = false;
        this.rightTeamSelected = false;
    }
}
