/*
 * Draws a game's result bar by passing all painting to PicksStyleKit.drawSelectionBordersResults.
 * The fields hold the left, right and center colors and two selection flags, which the public
 * methods overwrite. onDraw reads them on every pass and scales the canvas by the display density,
 * so the style kit works in density-independent units. The color setters, like the selection
 * setters, only store values.
 */
package com.evletor.apps.picks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ResultCustomView extends View {

    /**
     * Kept so that every onDraw call can read the display density.
     */
    private final Context context;

    private int rightTeamColor = Color.RED;
    private int leftTeamColor = Color.BLUE;
    private int centerColor = Color.GRAY;

    private Boolean rightTeamSelected = false;
    private Boolean leftTeamSelected = false;

    public ResultCustomView(Context context) {
        super(context);
        this.context = context;
    }

    public ResultCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ResultCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scalingDensity = context.getResources().getDisplayMetrics().density;
        canvas.scale(scalingDensity, scalingDensity);
        // Dividing by the density undoes the scale above, so the rectangle still covers the whole
        // view. For example, a 300 by 60 px view at density 2.0 becomes a 150 by 30 rectangle
        // drawn at 2x. White is always passed as the extra color.
        PicksStyleKit.drawSelectionBordersResults(canvas, new RectF(0, 0, this.getWidth() / scalingDensity, this.getHeight() / scalingDensity), leftTeamColor, rightTeamColor, centerColor, Color.WHITE, leftTeamSelected, rightTeamSelected);
    }

    /**
     * Takes the right-side color first, then the left. The new colors appear only on the next
     * draw.
     */
    public void updateTeamColors(int rightTeamColor, int leftTeamColor) {
        this.rightTeamColor = rightTeamColor;
        this.leftTeamColor = leftTeamColor;
    }

    /**
     * Home is the right side and away is the left. At most one side shows as selected, and
     * noTeamSelected clears both. None of these setters calls invalidate, so the caller must
     * redraw.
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

    /**
     * Replaces the center color drawn between the two sides.
     */
    public void finalGameStatus(int resultColor) {
        this.centerColor = resultColor;
    }
}
