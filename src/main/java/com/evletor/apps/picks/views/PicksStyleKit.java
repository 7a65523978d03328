/*
 * Draws fixed vector artwork onto an Android Canvas. The pieces are a circular timer whose colored
 * wedge shrinks as a percentage grows, two wide strips with team-colored rounded ends joined by
 * slanted center pieces and optional outlines, a pair of mirrored arc-shaped bands, and a
 * rotatable pointer. The timer, bands and pointer each fit a fixed design-size rectangle into the
 * caller's target frame through resizingBehaviorApply, then translate and scale the canvas so
 * their coordinates stay in design units. The two strip methods instead offset every coordinate
 * from the frame's edges without scaling. Each drawing method reuses static Paint, RectF and Path
 * objects from its own nested cache class, resetting each one before use, and restores every
 * canvas save it makes.
 */
package com.evletor.apps.picks.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Stack;

/**
 * All members are static and there is no instance state: the nested cache classes and each
 * method's locals are the only storage the drawing code uses besides the caller's Canvas.
 */
public class PicksStyleKit {

    //// Resizing Behavior
    public enum ResizingBehavior {
        /// The content is proportionally resized to fit into the target rectangle.
        AspectFit,

        /// The content is proportionally resized to completely fill the target rectangle.
        AspectFill,

        /// The content is stretched to match the entire target rectangle.
        Stretch,

        /// The content keeps its original size and is centered in the target rectangle.
        Center,
    }

    //// Drawing Methods

    public static void drawTimerPie(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int timerBackground, float timerPercentage) {

        //// General Declarations
        Stack<Matrix> currentTransformation = new Stack<Matrix>();
        // Draws the timer in a 60 by 60 design space mapped into targetFrame. This stack holds a
        // single Matrix that receives each translate and rotate the canvas gets below, in the same
        // order.
        currentTransformation.push(new Matrix());
        // One shared Paint serves every shape, so each shape calls reset first; otherwise style,
        // color or stroke settings left by the previous shape or the previous call would carry
        // over.
        Paint paint = CacheForTimerPie.paint;

        //// Color Declarations
        int timerActive = Color.argb(0xff, 0x31, 0x96, 0x3d);
        int timerPast = Color.argb(0xff, 0xc6, 0x2d, 0x40);
        // offBlack fills all the fixed parts: the two bars, the tilted pieces, the outer disk and
        // the center dot.
        int offBlack = Color.argb(0xff, 0xd8, 0xd8, 0xd8);
        // The wedge color switches at exactly 0.75: 0.74 picks timerActive, while 0.75 and
        // anything above picks timerPast.
        int timerCurrent = timerPercentage >= 0.75f ? timerPast : timerActive;

        //// Derived Values
        float timerAngle = (1 - timerPercentage) * 360;

        //// timer
        {
            // timerAngle above is the size in degrees of the remaining wedge: 0.25 gives (1 -
            // 0.25) * 360 = 270, 0 gives 360, 1 gives 0, and values above 1 give a negative angle.
            // This save is matched by the final restore, so the caller's canvas transform comes
            // back unchanged.
            canvas.save();

            //// Resize to Target Frame
            RectF resizedFrame = CacheForTimerPie.resizedFrame;
            // Fits the 60 by 60 original frame into targetFrame according to resizing and writes
            // the outcome into the cached resizedFrame, which is overwritten on every call.
            PicksStyleKit.resizingBehaviorApply(resizing, CacheForTimerPie.originalFrame, targetFrame, resizedFrame);
            canvas.translate(resizedFrame.left, resizedFrame.top);
            // Maps one design unit onto resizedFrame.width() / 60 pixels horizontally and height /
            // 60 vertically. For example, AspectFit into a 120 by 90 target yields a 90 by 90
            // frame at (15, 0) and a scale of 1.5 on both axes. From here on, all coordinates are
            // design units.
            canvas.scale(resizedFrame.width() / 60f, resizedFrame.height() / 60f);

            //// Group
            {
                //// Rectangle Drawing
                RectF rectangleRect = CacheForTimerPie.rectangleRect;
                // Vertical bar 4 units wide (x 28 to 32) running from y 1 to 15, centered on x 30
                // like the dial drawn further down.
                rectangleRect.set(28, 1, 32, 15);
                Path rectanglePath = CacheForTimerPie.rectanglePath;
                // The cached path still holds the contour from the previous call, so it must be
                // cleared first; without reset, each draw would add another copy on top.
                rectanglePath.reset();
                rectanglePath.addRect(rectangleRect, Path.Direction.CW);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(offBlack);
                canvas.drawPath(rectanglePath, paint);

                //// Rectangle 9 Drawing
                RectF rectangle9Rect = CacheForTimerPie.rectangle9Rect;
                // Horizontal bar 14 by 4 units (x 23 to 37, y 1 to 5) across the top of the
                // vertical bar, also centered on x 30.
                rectangle9Rect.set(23, 1, 37, 5);
                Path rectangle9Path = CacheForTimerPie.rectangle9Path;
                rectangle9Path.reset();
                rectangle9Path.addRect(rectangle9Rect, Path.Direction.CW);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(offBlack);
                canvas.drawPath(rectangle9Path, paint);

                //// Group 6
                {
                    canvas.save();
                    // The offsets of this group and the next compose to 9.28 - 0.28 = 9 and 15.86
                    // - 0.36 = 15.5, so the tilted pieces are placed around (9, 15.5), up and to
                    // the left of the dial center (30, 34).
                    canvas.translate(9.28f, 15.86f);
                    currentTransformation.peek().postTranslate(9.28f, 15.86f);

                    //// Group 5
                    {
                        canvas.save();
                        canvas.translate(-0.28f, -0.36f);
                        currentTransformation.peek().postTranslate(-0.28f, -0.36f);
                        // Canvas.rotate turns clockwise for positive degrees, so -45 tilts the
                        // next two rectangles 45 degrees counterclockwise on screen around (9,
                        // 15.5).
                        canvas.rotate(-45);
                        currentTransformation.peek().postRotate(-45);
                        // An extra save confines the 2.5-unit shift to the first rectangle; the
                        // restore right after it returns to the rotated origin before the second
                        // one is drawn.
                        canvas.save();
                        canvas.translate(0, -2.5f);
                        currentTransformation.peek().postTranslate(0, -2.5f);

                        //// Rectangle 3 Drawing
                        RectF rectangle3Rect = CacheForTimerPie.rectangle3Rect;
                        // A 10 by 4 rectangle centered on the shifted origin, so its center lies
                        // 2.5 units along the rotated negative y axis from (9, 15.5).
                        rectangle3Rect.set(-5, -2, 5, 2);
                        Path rectangle3Path = CacheForTimerPie.rectangle3Path;
                        rectangle3Path.reset();
                        rectangle3Path.addRect(rectangle3Rect, Path.Direction.CW);
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(offBlack);
                        canvas.drawPath(rectangle3Path, paint);

                        canvas.restore();

                        //// Rectangle 2 Drawing
                        RectF rectangle2Rect = CacheForTimerPie.rectangle2Rect;
                        // A 4 by 9 rectangle centered on the rotated origin itself, perpendicular
                        // to the previous one. It is traced top-left, top-right, bottom-right,
                        // bottom-left, which is the same clockwise order that addRect uses.
                        rectangle2Rect.set(-2, -4.5f, 2, 4.5f);
                        Path rectangle2Path = CacheForTimerPie.rectangle2Path;
                        rectangle2Path.reset();
                        rectangle2Path.moveTo(rectangle2Rect.left, rectangle2Rect.top);
                        rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.top);
                        rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.bottom);
                        rectangle2Path.lineTo(rectangle2Rect.left, rectangle2Rect.bottom);
                        rectangle2Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(offBlack);
                        canvas.drawPath(rectangle2Path, paint);
                        // Pops the rotation and translation of the inner group.
                        canvas.restore();
                    }
                    // Pops the outer group's translation, so everything drawn after this uses
                    // plain design coordinates again.
                    canvas.restore();

                    //// Oval Drawing
                    RectF ovalRect = CacheForTimerPie.ovalRect;
                    // Outer disk of radius 25 centered at (30, 34). The wedge, the inner disk and
                    // the dot below all share this center.
                    ovalRect.set(5, 9, 55, 59);
                    Path ovalPath = CacheForTimerPie.ovalPath;
                    ovalPath.reset();
                    ovalPath.addOval(ovalRect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(offBlack);
                    canvas.drawPath(ovalPath, paint);

                    //// active
                    {
                        // Moves the origin to the dial center (30, 34) and turns the axes 90
                        // degrees counterclockwise. After this, local angle 0 points to 12 o'clock
                        // on screen and local angles still increase clockwise.
                        canvas.save();
                        canvas.translate(30, 34);
                        currentTransformation.peek().postTranslate(30, 34);
                        canvas.rotate(-90);
                        currentTransformation.peek().postRotate(-90);

                        //// Oval 2 Drawing
                        RectF progressRect = CacheForTimerPie.progressRect;
                        // The same radius-25 square as the outer disk, expressed around the new
                        // local origin so the wedge exactly covers the disk.
                        progressRect.set(-25, -25, 25, 25);
                        Path progressPath = CacheForTimerPie.progressPath;
                        progressPath.reset();
                        // The arc starts at -timerAngle and sweeps timerAngle clockwise, so it
                        // always ends at local 0, which is 12 o'clock. For 0.25, the start of -270
                        // lands at 3 o'clock, and the 270-degree sweep runs through 6 and 9 back
                        // to 12, leaving the elapsed quarter bare. The ceil term is 0 unless
                        // timerAngle is negative. For 1.25, timerAngle is -90, so ceil(90 / 360) *
                        // 360 = 360 is added, giving a sweep of 270 from a start of 90.
                        progressPath.addArc(progressRect, -timerAngle, timerAngle + (0 < -timerAngle ? (float)Math.ceil(-timerAngle / 360) * 360 : 0));
                        // Joining the arc's end to the center and closing turns the arc into a pie
                        // wedge. At percentage 1 the sweep is 0, so the wedge has no area.
                        progressPath.lineTo(progressRect.centerX(), progressRect.centerY());
                        progressPath.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(timerCurrent);
                        canvas.drawPath(progressPath, paint);
                        canvas.restore();
                    }

                    //// Oval 3 Drawing
                    RectF oval3Rect = CacheForTimerPie.oval3Rect;
                    // An inner disk of radius 18 in the caller's timerBackground covers the middle
                    // of the wedge, so the wedge shows only as a ring 25 - 18 = 7 units wide. This
                    // is why it is drawn after the wedge.
                    oval3Rect.set(12, 16, 48, 52);
                    Path oval3Path = CacheForTimerPie.oval3Path;
                    oval3Path.reset();
                    oval3Path.addOval(oval3Rect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(timerBackground);
                    canvas.drawPath(oval3Path, paint);

                    //// Oval 4 Drawing
                    RectF oval4Rect = CacheForTimerPie.oval4Rect;
                    // A center dot of radius 4 around (30, 34), drawn last so it sits above the
                    // inner disk.
                    oval4Rect.set(26, 30, 34, 38);
                    Path oval4Path = CacheForTimerPie.oval4Path;
                    oval4Path.reset();
                    oval4Path.addOval(oval4Rect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(offBlack);
                    canvas.drawPath(oval4Path, paint);
                    // Matches the save made before resizing and returns the canvas to the state
                    // the caller passed in.
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Draws a 50-unit-tall strip with these layers in order: a rightTeamColor shape at the right
     * end, a teamColor shape at the left end, an optional outline around the left half, a slanted
     * divider, and an optional outline around the right half. Later layers paint over earlier ones
     * where they overlap. Coordinates are unscaled offsets from frame.left, frame.right and
     * frame.top, so the end pieces track the frame's sides while the divider is centered through
     * edgeFrame. The caller's frame is only read.
     */
    public static void drawSelectionBorders40pt(Canvas canvas, RectF frame, int teamColor, int rightTeamColor, int borderColor, boolean leftSelected, boolean rightSelected) {

        //// General Declarations
        Paint paint = CacheForSelectionBorders40pt.paint;

        //// Variable Declarations
        RectF edgeFrame = CacheForSelectionBorders40pt.edgeFrame;
        // Centers a 22.5 by 50 box for the divider. For a 355 by 50 frame at the origin: (355 -
        // 22.5) * 0.50075 = 166.499, floored to 166, plus 0.5 gives left 166.5 and right 189.
        // Vertically, floor(0 * 0.5 + 0.5) = 0, so edgeFrame.top equals frame.top. A taller frame,
        // such as height 60, gives floor(5.5) = 5 and moves the divider down while the end pieces
        // stay at frame.top.
        edgeFrame.set(
            frame.left + (float)Math.floor((frame.width() - 22.5f) * 0.50075f) + 0.5f, frame.top + (float)Math.floor((frame.height() - 50) * 0.5f + 0.5f),
            frame.left + (float)Math.floor((frame.width() - 22.5f) * 0.50075f) + 0.5f + 22.5f, frame.top + (float)Math.floor((frame.height() - 50) * 0.5f + 0.5f) + 50
        );

        //// rightTeam
        {
            //// rightTeamRectangle Drawing
            RectF rightTeamRect = CacheForSelectionBorders40pt.rightTeamRect;
            rightTeamRect.set(frame.left + 312.5f, frame.top + 1.5f, frame.left + 353.5f, frame.top + 48.5f);
            Path rightTeamPath = CacheForSelectionBorders40pt.rightTeamPath;
            rightTeamPath.reset();
            // The right-end shape spans frame.right - 42.5 to frame.right - 1.5 and top + 1.5 to
            // top + 48.5. Its slanted left side runs from (right - 42.5, bottom) up to (right -
            // 27.85, top), followed by a straight top edge, rounded corners and a straight side at
            // the right.
            rightTeamPath.moveTo(frame.right - 11.18f, frame.top + 48.5f);
            rightTeamPath.lineTo(frame.right - 42.5f, frame.top + 48.5f);
            rightTeamPath.lineTo(frame.right - 27.85f, frame.top + 1.5f);
            rightTeamPath.lineTo(frame.right - 11.18f, frame.top + 1.5f);
            rightTeamPath.cubicTo(frame.right - 8.39f, frame.top + 1.5f, frame.right - 7, frame.top + 1.5f, frame.right - 5.74f, frame.top + 1.92f);
            rightTeamPath.lineTo(frame.right - 5.5f, frame.top + 1.98f);
            rightTeamPath.cubicTo(frame.right - 3.86f, frame.top + 2.57f, frame.right - 2.57f, frame.top + 3.87f, frame.right - 1.97f, frame.top + 5.51f);
            rightTeamPath.cubicTo(frame.right - 1.5f, frame.top + 7.02f, frame.right - 1.5f, frame.top + 8.41f, frame.right - 1.5f, frame.top + 11.21f);
            rightTeamPath.lineTo(frame.right - 1.5f, frame.top + 38.79f);
            rightTeamPath.cubicTo(frame.right - 1.5f, frame.top + 41.59f, frame.right - 1.5f, frame.top + 42.98f, frame.right - 1.91f, frame.top + 44.25f);
            rightTeamPath.lineTo(frame.right - 1.97f, frame.top + 44.49f);
            rightTeamPath.cubicTo(frame.right - 2.57f, frame.top + 46.13f, frame.right - 3.86f, frame.top + 47.43f, frame.right - 5.5f, frame.top + 48.02f);
            rightTeamPath.cubicTo(frame.right - 7, frame.top + 48.5f, frame.right - 8.39f, frame.top + 48.5f, frame.right - 11.18f, frame.top + 48.5f);
            rightTeamPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rightTeamColor);
            canvas.drawPath(rightTeamPath, paint);

            //// Shadow Inset Drawing
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Stroking the same path 3 units wide in the same color adds 1.5 units outside the
            // filled outline. Together with the path's 1.5-unit inset, this makes the visible
            // shape reach frame.top, frame.top + 50 and frame.right exactly.
            paint.setStrokeWidth(3);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rightTeamColor);
            canvas.drawPath(rightTeamPath, paint);
            canvas.restore();
        }

        //// leftTeam
        {
            //// leftTeamRectangle Drawing
            RectF leftTeamRect = CacheForSelectionBorders40pt.leftTeamRect;
            leftTeamRect.set(frame.left + 1.5f, frame.top + 1.5f, frame.left + 42.5f, frame.top + 48.5f);
            Path leftTeamPath = CacheForSelectionBorders40pt.leftTeamPath;
            leftTeamPath.reset();
            // Mirror of the right-end shape at the left: x from left + 1.5 to left + 42.5, with a
            // slanted right side from (left + 42.5, top) down to (left + 27.85, bottom). Like the
            // right piece and the divider, its slant moves toward larger x as it rises.
            leftTeamPath.moveTo(frame.left + 11.18f, frame.top + 1.5f);
            leftTeamPath.lineTo(frame.left + 42.5f, frame.top + 1.5f);
            leftTeamPath.lineTo(frame.left + 27.85f, frame.top + 48.5f);
            leftTeamPath.lineTo(frame.left + 11.18f, frame.top + 48.5f);
            leftTeamPath.cubicTo(frame.left + 8.39f, frame.top + 48.5f, frame.left + 7, frame.top + 48.5f, frame.left + 5.74f, frame.top + 48.08f);
            leftTeamPath.lineTo(frame.left + 5.5f, frame.top + 48.02f);
            leftTeamPath.cubicTo(frame.left + 3.86f, frame.top + 47.43f, frame.left + 2.57f, frame.top + 46.13f, frame.left + 1.97f, frame.top + 44.49f);
            leftTeamPath.cubicTo(frame.left + 1.5f, frame.top + 42.98f, frame.left + 1.5f, frame.top + 41.59f, frame.left + 1.5f, frame.top + 38.79f);
            leftTeamPath.lineTo(frame.left + 1.5f, frame.top + 11.21f);
            leftTeamPath.cubicTo(frame.left + 1.5f, frame.top + 8.41f, frame.left + 1.5f, frame.top + 7.02f, frame.left + 1.91f, frame.top + 5.75f);
            leftTeamPath.lineTo(frame.left + 1.97f, frame.top + 5.51f);
            leftTeamPath.cubicTo(frame.left + 2.57f, frame.top + 3.87f, frame.left + 3.86f, frame.top + 2.57f, frame.left + 5.5f, frame.top + 1.98f);
            leftTeamPath.cubicTo(frame.left + 7, frame.top + 1.5f, frame.left + 8.39f, frame.top + 1.5f, frame.left + 11.18f, frame.top + 1.5f);
            leftTeamPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(teamColor);
            canvas.drawPath(leftTeamPath, paint);

            //// Oval 5 Inset Drawing
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(teamColor);
            canvas.drawPath(leftTeamPath, paint);
            canvas.restore();
        }

        //// leftSelected
        if (leftSelected) {
            //// left
            {
                //// Rectangle 4 Drawing
                RectF leftBorderRect = CacheForSelectionBorders40pt.leftBorderRect;
                leftBorderRect.set(frame.left, frame.top, frame.left + 184, frame.top + 50);
                Path leftBorderPath = CacheForSelectionBorders40pt.leftBorderPath;
                leftBorderPath.reset();
                // Outline around the left half, made of two closed contours in one path. The outer
                // contour runs from the rounded left edge at frame.left to a slant at edgeFrame: x
                // edgeFrame.left + 17.5 at the top and + 5.5 at the bottom, which is 184 and 172
                // for the 355-wide example. It spans the full 50-unit height.
                leftBorderPath.moveTo(frame.left + 9.14f, frame.top);
                leftBorderPath.lineTo(edgeFrame.left + 17.5f, edgeFrame.top);
                leftBorderPath.lineTo(edgeFrame.left + 5.5f, edgeFrame.top + 50);
                leftBorderPath.lineTo(frame.left + 9.14f, frame.top + 50);
                leftBorderPath.cubicTo(frame.left + 6.2f, frame.top + 50, frame.left + 5.47f, frame.top + 49.94f, frame.left + 4.38f, frame.top + 49.5f);
                leftBorderPath.lineTo(frame.left + 4.85f, frame.top + 47.72f);
                leftBorderPath.lineTo(frame.left + 4.49f, frame.top + 49.54f);
                leftBorderPath.lineTo(frame.left + 4.3f, frame.top + 49.48f);
                leftBorderPath.lineTo(frame.left + 4.14f, frame.top + 49.42f);
                leftBorderPath.cubicTo(frame.left + 2.43f, frame.top + 48.64f, frame.left + 1.09f, frame.top + 46.96f, frame.left + 0.47f, frame.top + 44.82f);
                leftBorderPath.cubicTo(frame.left + 0.41f, frame.top + 44.62f, frame.left + 0.38f, frame.top + 44.49f, frame.left + 0.35f, frame.top + 44.36f);
                leftBorderPath.cubicTo(frame.left + 0.04f, frame.top + 42.94f, frame.left, frame.top + 42, frame.left, frame.top + 38.57f);
                leftBorderPath.lineTo(frame.left, frame.top + 11.43f);
                leftBorderPath.cubicTo(frame.left, frame.top + 7.75f, frame.left + 0.04f, frame.top + 6.83f, frame.left + 0.4f, frame.top + 5.47f);
                leftBorderPath.lineTo(frame.left + 1.83f, frame.top + 6.06f);
                leftBorderPath.lineTo(frame.left + 0.37f, frame.top + 5.62f);
                leftBorderPath.lineTo(frame.left + 0.42f, frame.top + 5.38f);
                leftBorderPath.lineTo(frame.left + 0.47f, frame.top + 5.18f);
                leftBorderPath.cubicTo(frame.left + 1.09f, frame.top + 3.04f, frame.left + 2.43f, frame.top + 1.36f, frame.left + 4.14f, frame.top + 0.58f);
                leftBorderPath.cubicTo(frame.left + 4.31f, frame.top + 0.51f, frame.left + 4.41f, frame.top + 0.48f, frame.left + 4.51f, frame.top + 0.44f);
                leftBorderPath.cubicTo(frame.left + 5.65f, frame.top + 0.05f, frame.left + 6.4f, frame.top, frame.left + 9.14f, frame.top);
                leftBorderPath.close();
                // The inner contour is inset 3 units at the left and 3.75 at top and bottom, with
                // its slant at edgeFrame.left + 16.5 to + 6.5. It is traced in the opposite
                // direction to the outer one, so under the path's default winding fill its area
                // nets to zero and stays unpainted. Only a band roughly 3 to 3.75 units thick is
                // filled.
                leftBorderPath.moveTo(frame.left + 9.14f, frame.top + 3.75f);
                leftBorderPath.cubicTo(frame.left + 6.7f, frame.top + 3.75f, frame.left + 6.08f, frame.top + 3.79f, frame.left + 5.31f, frame.top + 4.06f);
                leftBorderPath.cubicTo(frame.left + 5.24f, frame.top + 4.08f, frame.left + 5.18f, frame.top + 4.1f, frame.left + 5.11f, frame.top + 4.13f);
                leftBorderPath.cubicTo(frame.left + 4.29f, frame.top + 4.5f, frame.left + 3.6f, frame.top + 5.37f, frame.left + 3.28f, frame.top + 6.46f);
                leftBorderPath.lineTo(frame.left + 1.87f, frame.top + 5.82f);
                leftBorderPath.lineTo(frame.left + 3.33f, frame.top + 6.27f);
                leftBorderPath.lineTo(frame.left + 3.28f, frame.top + 6.51f);
                leftBorderPath.lineTo(frame.left + 3.25f, frame.top + 6.65f);
                leftBorderPath.cubicTo(frame.left + 3.04f, frame.top + 7.46f, frame.left + 3, frame.top + 8.23f, frame.left + 3, frame.top + 11.43f);
                leftBorderPath.lineTo(frame.left + 3, frame.top + 38.57f);
                leftBorderPath.cubicTo(frame.left + 3, frame.top + 41.63f, frame.left + 3.04f, frame.top + 42.4f, frame.left + 3.25f, frame.top + 43.37f);
                leftBorderPath.cubicTo(frame.left + 3.26f, frame.top + 43.45f, frame.left + 3.28f, frame.top + 43.53f, frame.left + 3.3f, frame.top + 43.61f);
                leftBorderPath.cubicTo(frame.left + 3.6f, frame.top + 44.63f, frame.left + 4.29f, frame.top + 45.5f, frame.left + 5.17f, frame.top + 45.89f);
                leftBorderPath.lineTo(frame.left + 4.66f, frame.top + 47.66f);
                leftBorderPath.lineTo(frame.left + 5.01f, frame.top + 45.84f);
                leftBorderPath.lineTo(frame.left + 5.21f, frame.top + 45.89f);
                leftBorderPath.lineTo(frame.left + 5.32f, frame.top + 45.94f);
                leftBorderPath.cubicTo(frame.left + 5.97f, frame.top + 46.2f, frame.left + 6.58f, frame.top + 46.25f, frame.left + 9.14f, frame.top + 46.25f);
                leftBorderPath.lineTo(edgeFrame.left + 6.5f, edgeFrame.top + 46.25f);
                leftBorderPath.lineTo(edgeFrame.left + 16.5f, edgeFrame.top + 3.75f);
                leftBorderPath.lineTo(frame.left + 9.14f, frame.top + 3.75f);
                leftBorderPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(borderColor);
                canvas.drawPath(leftBorderPath, paint);
            }
        }

        //// selectionEdge
        {
            //// Rectangle 6 Drawing
            RectF edgeRect = CacheForSelectionBorders40pt.edgeRect;
            edgeRect.set(edgeFrame.left + 1.5f, edgeFrame.top, edgeFrame.left + 21.5f, edgeFrame.top + 50);
            Path edgePath = CacheForSelectionBorders40pt.edgePath;
            edgePath.reset();
            // A slanted divider about 4 units wide. Its top runs from edgeFrame.right - 4.84 to -
            // 1 and its bottom from - 21 to - 17.16; with edgeFrame.right at 189, that is x 184.16
            // to 188 at the top and 168 to 171.84 at the bottom. The factors 0.9996 and 0.9999 put
            // the bottom corners at y + 49.98 and + 49.995, just above edgeFrame's bottom.
            edgePath.moveTo(edgeFrame.right - 4.84f, edgeFrame.top);
            edgePath.lineTo(edgeFrame.right - 21, edgeFrame.top + edgeFrame.height() * 0.99960f);
            edgePath.lineTo(edgeFrame.right - 17.16f, edgeFrame.top + edgeFrame.height() * 0.99990f);
            edgePath.lineTo(edgeFrame.right - 1, edgeFrame.top);
            edgePath.lineTo(edgeFrame.right - 4.84f, edgeFrame.top);
            edgePath.close();
            // The divider is skipped when borderColor is 0, the int value of fully transparent
            // black, for which a fill would not change any pixel anyway.
            if (borderColor != 0) {
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(borderColor);
                canvas.drawPath(edgePath, paint);
            }
        }

        //// rightSelected
        if (rightSelected) {
            //// right
            {
                //// Rectangle 7 Drawing
                RectF rightBorderRect = CacheForSelectionBorders40pt.rightBorderRect;
                rightBorderRect.set(frame.left + 170, frame.top, frame.left + 355, frame.top + 50);
                Path rightBorderPath = CacheForSelectionBorders40pt.rightBorderPath;
                rightBorderPath.reset();
                // Mirror of the left outline around the right half. The outer contour spans the
                // rounded right edge to a slant at edgeFrame.right - 5.86 at the top and - 19 at
                // the bottom. It is drawn after the divider, so it covers the divider wherever
                // they overlap.
                rightBorderPath.moveTo(frame.right - 9.24f, frame.top + 50);
                rightBorderPath.lineTo(edgeFrame.right - 19, edgeFrame.top + 50);
                rightBorderPath.lineTo(edgeFrame.right - 5.86f, edgeFrame.top);
                rightBorderPath.lineTo(frame.right - 9.24f, frame.top);
                rightBorderPath.cubicTo(frame.right - 6.27f, frame.top, frame.right - 5.53f, frame.top + 0.06f, frame.right - 4.43f, frame.top + 0.5f);
                rightBorderPath.lineTo(frame.right - 4.90f, frame.top + 2.28f);
                rightBorderPath.lineTo(frame.right - 4.54f, frame.top + 0.46f);
                rightBorderPath.lineTo(frame.right - 4.35f, frame.top + 0.52f);
                rightBorderPath.lineTo(frame.right - 4.19f, frame.top + 0.58f);
                rightBorderPath.cubicTo(frame.right - 2.46f, frame.top + 1.36f, frame.right - 1.10f, frame.top + 3.04f, frame.right - 0.47f, frame.top + 5.18f);
                rightBorderPath.cubicTo(frame.right - 0.42f, frame.top + 5.38f, frame.right - 0.39f, frame.top + 5.51f, frame.right - 0.36f, frame.top + 5.64f);
                rightBorderPath.cubicTo(frame.right - 0.04f, frame.top + 7.06f, frame.right, frame.top + 8, frame.right, frame.top + 11.43f);
                rightBorderPath.lineTo(frame.right, frame.top + 38.57f);
                rightBorderPath.cubicTo(frame.right, frame.top + 42.25f, frame.right - 0.05f, frame.top + 43.17f, frame.right - 0.41f, frame.top + 44.53f);
                rightBorderPath.lineTo(frame.right - 1.85f, frame.top + 43.94f);
                rightBorderPath.lineTo(frame.right - 0.37f, frame.top + 44.38f);
                rightBorderPath.lineTo(frame.right - 0.42f, frame.top + 44.62f);
                rightBorderPath.lineTo(frame.right - 0.47f, frame.top + 44.82f);
                rightBorderPath.cubicTo(frame.right - 1.10f, frame.top + 46.96f, frame.right - 2.46f, frame.top + 48.64f, frame.right - 4.19f, frame.top + 49.42f);
                rightBorderPath.cubicTo(frame.right - 4.35f, frame.top + 49.49f, frame.right - 4.46f, frame.top + 49.52f, frame.right - 4.56f, frame.top + 49.56f);
                rightBorderPath.cubicTo(frame.right - 5.71f, frame.top + 49.95f, frame.right - 6.47f, frame.top + 50, frame.right - 9.24f, frame.top + 50);
                rightBorderPath.close();
                // The inner contour is inset 3.03 units at the right and 3.75 at top and bottom,
                // with its slant from edgeFrame.right - 6.87 to - 17.99. It is traced against the
                // outer contour's direction, so winding fill leaves it as a hole and only the band
                // is painted.
                rightBorderPath.moveTo(frame.right - 9.24f, frame.top + 46.25f);
                rightBorderPath.cubicTo(frame.right - 6.77f, frame.top + 46.25f, frame.right - 6.14f, frame.top + 46.21f, frame.right - 5.36f, frame.top + 45.94f);
                rightBorderPath.cubicTo(frame.right - 5.30f, frame.top + 45.92f, frame.right - 5.23f, frame.top + 45.9f, frame.right - 5.17f, frame.top + 45.87f);
                rightBorderPath.cubicTo(frame.right - 4.34f, frame.top + 45.5f, frame.right - 3.64f, frame.top + 44.63f, frame.right - 3.32f, frame.top + 43.54f);
                rightBorderPath.lineTo(frame.right - 1.9f, frame.top + 44.18f);
                rightBorderPath.lineTo(frame.right - 3.37f, frame.top + 43.73f);
                rightBorderPath.lineTo(frame.right - 3.32f, frame.top + 43.49f);
                rightBorderPath.lineTo(frame.right - 3.29f, frame.top + 43.35f);
                rightBorderPath.cubicTo(frame.right - 3.07f, frame.top + 42.54f, frame.right - 3.03f, frame.top + 41.77f, frame.right - 3.03f, frame.top + 38.57f);
                rightBorderPath.lineTo(frame.right - 3.03f, frame.top + 11.43f);
                rightBorderPath.cubicTo(frame.right - 3.03f, frame.top + 8.37f, frame.right - 3.07f, frame.top + 7.6f, frame.right - 3.28f, frame.top + 6.63f);
                rightBorderPath.cubicTo(frame.right - 3.30f, frame.top + 6.55f, frame.right - 3.32f, frame.top + 6.47f, frame.right - 3.34f, frame.top + 6.39f);
                rightBorderPath.cubicTo(frame.right - 3.64f, frame.top + 5.37f, frame.right - 4.34f, frame.top + 4.5f, frame.right - 5.23f, frame.top + 4.11f);
                rightBorderPath.lineTo(frame.right - 4.71f, frame.top + 2.34f);
                rightBorderPath.lineTo(frame.right - 5.07f, frame.top + 4.16f);
                rightBorderPath.lineTo(frame.right - 5.26f, frame.top + 4.11f);
                rightBorderPath.lineTo(frame.right - 5.38f, frame.top + 4.06f);
                rightBorderPath.cubicTo(frame.right - 6.04f, frame.top + 3.8f, frame.right - 6.65f, frame.top + 3.75f, frame.right - 9.24f, frame.top + 3.75f);
                rightBorderPath.lineTo(edgeFrame.right - 6.87f, edgeFrame.top + 3.75f);
                rightBorderPath.lineTo(edgeFrame.right - 17.99f, edgeFrame.top + 46.25f);
                rightBorderPath.lineTo(frame.right - 9.24f, frame.top + 46.25f);
                rightBorderPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(borderColor);
                canvas.drawPath(rightBorderPath, paint);
            }
        }
    }

    /**
     * Draws a 60-unit-tall strip with these layers in order: the two team-colored end shapes, a
     * centerColor parallelogram, an optional left outline, a left divider, an optional right
     * outline, and a right divider. Later layers cover earlier ones. Here the slants lean the
     * other way from the 50-unit variant: x shrinks as the shapes rise. Unlike that variant, both
     * dividers are filled whatever borderColor is.
     */
    public static void drawSelectionBordersResults(Canvas canvas, RectF frame, int teamColor, int rightTeamColor, int centerColor, int borderColor, boolean leftSelected, boolean rightSelected) {

        //// General Declarations
        Paint paint = CacheForSelectionBordersResults.paint;

        //// Variable Declarations
        RectF centerFrame = CacheForSelectionBordersResults.centerFrame;
        // Centers an 86 by 60 box for the middle piece. For a 355 by 60 frame at the origin: (355
        // - 86) * 0.49814 + 0.5 = 134.4997, floored to 134, giving x 134 to 220. Vertically,
        // floor(0 + 0.5) = 0, so the box is y 0 to 60.
        centerFrame.set(
            frame.left + (float)Math.floor((frame.width() - 86) * 0.49814f + 0.5f), frame.top + (float)Math.floor((frame.height() - 60) * 0.5f + 0.5f),
            frame.left + (float)Math.floor((frame.width() - 86) * 0.49814f + 0.5f) + 86, frame.top + (float)Math.floor((frame.height() - 60) * 0.5f + 0.5f) + 60
        );

        //// rightTeam
        {
            //// Rectangle 2 Drawing
            RectF rectangle2Rect = CacheForSelectionBordersResults.rectangle2Rect;
            rectangle2Rect.set(frame.left + 310.5f, frame.top + 1.5f, frame.left + 353.5f, frame.top + 58.5f);
            Path rectangle2Path = CacheForSelectionBordersResults.rectangle2Path;
            rectangle2Path.reset();
            // The right-end shape spans frame.right - 44.5 to frame.right - 1.5 and top + 1.5 to
            // top + 58.5. Its slanted side runs from (right - 44.5, top) down to (right - 26.69,
            // bottom), and its right corners are rounded.
            rectangle2Path.moveTo(frame.right - 10.76f, frame.top + 1.5f);
            rectangle2Path.lineTo(frame.right - 44.5f, frame.top + 1.5f);
            rectangle2Path.lineTo(frame.right - 26.69f, frame.top + 58.5f);
            rectangle2Path.lineTo(frame.right - 10.76f, frame.top + 58.5f);
            rectangle2Path.cubicTo(frame.right - 8.09f, frame.top + 58.5f, frame.right - 6.76f, frame.top + 58.5f, frame.right - 5.56f, frame.top + 58.1f);
            rectangle2Path.lineTo(frame.right - 5.32f, frame.top + 58.05f);
            rectangle2Path.cubicTo(frame.right - 3.76f, frame.top + 57.47f, frame.right - 2.52f, frame.top + 56.24f, frame.right - 1.95f, frame.top + 54.67f);
            rectangle2Path.cubicTo(frame.right - 1.5f, frame.top + 53.23f, frame.right - 1.5f, frame.top + 51.9f, frame.right - 1.5f, frame.top + 49.23f);
            rectangle2Path.lineTo(frame.right - 1.5f, frame.top + 10.77f);
            rectangle2Path.cubicTo(frame.right - 1.5f, frame.top + 8.1f, frame.right - 1.5f, frame.top + 6.77f, frame.right - 1.9f, frame.top + 5.56f);
            rectangle2Path.lineTo(frame.right - 1.95f, frame.top + 5.33f);
            rectangle2Path.cubicTo(frame.right - 2.52f, frame.top + 3.76f, frame.right - 3.76f, frame.top + 2.53f, frame.right - 5.32f, frame.top + 1.95f);
            rectangle2Path.cubicTo(frame.right - 6.76f, frame.top + 1.5f, frame.right - 8.09f, frame.top + 1.5f, frame.right - 10.76f, frame.top + 1.5f);
            rectangle2Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rightTeamColor);
            canvas.drawPath(rectangle2Path, paint);

            //// Shadow Inset Drawing
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // As with the other strip, the 3-unit stroke in the fill color extends the shape by
            // 1.5 units, so it meets frame.top, frame.top + 60 and the frame's side exactly.
            paint.setStrokeWidth(3);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rightTeamColor);
            canvas.drawPath(rectangle2Path, paint);
            canvas.restore();
        }

        //// leftTeam
        {
            //// Rectangle Drawing
            RectF rectangleRect = CacheForSelectionBordersResults.rectangleRect;
            rectangleRect.set(frame.left + 1.5f, frame.top + 1.5f, frame.left + 44.5f, frame.top + 58.5f);
            Path rectanglePath = CacheForSelectionBordersResults.rectanglePath;
            rectanglePath.reset();
            // Mirror at the left end: x from left + 1.5 to left + 44.5, with its slant from (left
            // + 44.5, bottom) up to (left + 26.69, top).
            rectanglePath.moveTo(frame.left + 10.76f, frame.top + 58.5f);
            rectanglePath.lineTo(frame.left + 44.5f, frame.top + 58.5f);
            rectanglePath.lineTo(frame.left + 26.69f, frame.top + 1.5f);
            rectanglePath.lineTo(frame.left + 10.76f, frame.top + 1.5f);
            rectanglePath.cubicTo(frame.left + 8.09f, frame.top + 1.5f, frame.left + 6.76f, frame.top + 1.5f, frame.left + 5.56f, frame.top + 1.9f);
            rectanglePath.lineTo(frame.left + 5.32f, frame.top + 1.95f);
            rectanglePath.cubicTo(frame.left + 3.76f, frame.top + 2.53f, frame.left + 2.52f, frame.top + 3.76f, frame.left + 1.95f, frame.top + 5.33f);
            rectanglePath.cubicTo(frame.left + 1.5f, frame.top + 6.77f, frame.left + 1.5f, frame.top + 8.1f, frame.left + 1.5f, frame.top + 10.77f);
            rectanglePath.lineTo(frame.left + 1.5f, frame.top + 49.23f);
            rectanglePath.cubicTo(frame.left + 1.5f, frame.top + 51.9f, frame.left + 1.5f, frame.top + 53.23f, frame.left + 1.9f, frame.top + 54.44f);
            rectanglePath.lineTo(frame.left + 1.95f, frame.top + 54.67f);
            rectanglePath.cubicTo(frame.left + 2.52f, frame.top + 56.24f, frame.left + 3.76f, frame.top + 57.47f, frame.left + 5.32f, frame.top + 58.05f);
            rectanglePath.cubicTo(frame.left + 6.76f, frame.top + 58.5f, frame.left + 8.09f, frame.top + 58.5f, frame.left + 10.76f, frame.top + 58.5f);
            rectanglePath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(teamColor);
            canvas.drawPath(rectanglePath, paint);

            //// Oval 5 Inset Drawing
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(teamColor);
            canvas.drawPath(rectanglePath, paint);
            canvas.restore();
        }

        //// Rectangle 3 Drawing
        RectF rectangle3Rect = CacheForSelectionBordersResults.rectangle3Rect;
        rectangle3Rect.set(centerFrame.left + 3, centerFrame.top, centerFrame.left + 84, centerFrame.top + 60);
        Path rectangle3Path = CacheForSelectionBordersResults.rectangle3Path;
        rectangle3Path.reset();
        // The top edge spans centerFrame.left + 3 to + 66.05 and the bottom edge + 20.95 to + 84.
        // Both are 63.05 wide, so the slanted sides are parallel. With centerFrame at 134, this
        // covers x 137 to 200.05 at the top and 154.95 to 218 at the bottom. centerFrame.height()
        // is always 60, so top plus height is its bottom.
        rectangle3Path.moveTo(centerFrame.left + 20.95f, centerFrame.top + centerFrame.height());
        rectangle3Path.lineTo(centerFrame.left + 84, centerFrame.top + centerFrame.height());
        rectangle3Path.lineTo(centerFrame.left + 66.05f, centerFrame.top);
        rectangle3Path.lineTo(centerFrame.left + 3, centerFrame.top);
        rectangle3Path.lineTo(centerFrame.left + 20.95f, centerFrame.top + centerFrame.height());
        rectangle3Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerColor);
        canvas.drawPath(rectangle3Path, paint);

        //// leftSelected
        if (leftSelected) {
            //// left
            {
                //// Rectangle 4 Drawing
                RectF leftBorderRect = CacheForSelectionBordersResults.leftBorderRect;
                leftBorderRect.set(frame.left, frame.top, frame.left + 154, frame.top + 60);
                Path leftBorderPath = CacheForSelectionBordersResults.leftBorderPath;
                leftBorderPath.reset();
                // Left outline for the 60-unit strip. The outer contour runs from the rounded left
                // edge to a slant at centerFrame.left + 5 at the top and + 20 at the bottom, which
                // is 139 and 154 in the example.
                leftBorderPath.moveTo(frame.left + 9.14f, frame.top + 60);
                leftBorderPath.lineTo(centerFrame.left + 20, centerFrame.top + 60);
                leftBorderPath.lineTo(centerFrame.left + 5, centerFrame.top);
                leftBorderPath.lineTo(frame.left + 9.14f, frame.top);
                leftBorderPath.cubicTo(frame.left + 6.2f, frame.top, frame.left + 5.47f, frame.top + 0.05f, frame.left + 4.38f, frame.top + 0.48f);
                leftBorderPath.lineTo(frame.left + 4.85f, frame.top + 2.19f);
                leftBorderPath.lineTo(frame.left + 4.49f, frame.top + 0.44f);
                leftBorderPath.lineTo(frame.left + 4.3f, frame.top + 0.5f);
                leftBorderPath.lineTo(frame.left + 4.14f, frame.top + 0.56f);
                leftBorderPath.cubicTo(frame.left + 2.43f, frame.top + 1.3f, frame.left + 1.09f, frame.top + 2.92f, frame.left + 0.47f, frame.top + 4.97f);
                leftBorderPath.cubicTo(frame.left + 0.41f, frame.top + 5.17f, frame.left + 0.38f, frame.top + 5.29f, frame.left + 0.35f, frame.top + 5.41f);
                leftBorderPath.cubicTo(frame.left + 0.04f, frame.top + 6.78f, frame.left, frame.top + 7.68f, frame.left, frame.top + 10.97f);
                leftBorderPath.lineTo(frame.left, frame.top + 49.03f);
                leftBorderPath.cubicTo(frame.left, frame.top + 52.56f, frame.left + 0.04f, frame.top + 53.44f, frame.left + 0.4f, frame.top + 54.74f);
                leftBorderPath.lineTo(frame.left + 1.83f, frame.top + 54.18f);
                leftBorderPath.lineTo(frame.left + 0.37f, frame.top + 54.61f);
                leftBorderPath.lineTo(frame.left + 0.42f, frame.top + 54.84f);
                leftBorderPath.lineTo(frame.left + 0.47f, frame.top + 55.03f);
                leftBorderPath.cubicTo(frame.left + 1.09f, frame.top + 57.08f, frame.left + 2.43f, frame.top + 58.7f, frame.left + 4.14f, frame.top + 59.44f);
                leftBorderPath.cubicTo(frame.left + 4.31f, frame.top + 59.51f, frame.left + 4.41f, frame.top + 59.54f, frame.left + 4.51f, frame.top + 59.58f);
                leftBorderPath.cubicTo(frame.left + 5.65f, frame.top + 59.95f, frame.left + 6.4f, frame.top + 60, frame.left + 9.14f, frame.top + 60);
                leftBorderPath.close();
                // The inner contour is inset 3 units at the side and 3.6 at top and bottom, with
                // its slant from centerFrame.left + 6 to + 19. Its reversed direction makes
                // winding fill leave it empty, so only the band around it is painted.
                leftBorderPath.moveTo(frame.left + 9.14f, frame.top + 56.4f);
                leftBorderPath.cubicTo(frame.left + 6.7f, frame.top + 56.4f, frame.left + 6.08f, frame.top + 56.36f, frame.left + 5.31f, frame.top + 56.1f);
                leftBorderPath.cubicTo(frame.left + 5.24f, frame.top + 56.08f, frame.left + 5.18f, frame.top + 56.06f, frame.left + 5.11f, frame.top + 56.03f);
                leftBorderPath.cubicTo(frame.left + 4.29f, frame.top + 55.68f, frame.left + 3.6f, frame.top + 54.85f, frame.left + 3.28f, frame.top + 53.8f);
                leftBorderPath.lineTo(frame.left + 1.87f, frame.top + 54.41f);
                leftBorderPath.lineTo(frame.left + 3.33f, frame.top + 53.98f);
                leftBorderPath.lineTo(frame.left + 3.28f, frame.top + 53.75f);
                leftBorderPath.lineTo(frame.left + 3.25f, frame.top + 53.62f);
                leftBorderPath.cubicTo(frame.left + 3.04f, frame.top + 52.84f, frame.left + 3, frame.top + 52.1f, frame.left + 3, frame.top + 49.03f);
                leftBorderPath.lineTo(frame.left + 3, frame.top + 10.97f);
                leftBorderPath.cubicTo(frame.left + 3, frame.top + 8.04f, frame.left + 3.04f, frame.top + 7.29f, frame.left + 3.25f, frame.top + 6.37f);
                leftBorderPath.cubicTo(frame.left + 3.26f, frame.top + 6.29f, frame.left + 3.28f, frame.top + 6.21f, frame.left + 3.3f, frame.top + 6.13f);
                leftBorderPath.cubicTo(frame.left + 3.6f, frame.top + 5.15f, frame.left + 4.29f, frame.top + 4.32f, frame.left + 5.17f, frame.top + 3.94f);
                leftBorderPath.lineTo(frame.left + 4.66f, frame.top + 2.25f);
                leftBorderPath.lineTo(frame.left + 5.01f, frame.top + 4);
                leftBorderPath.lineTo(frame.left + 5.21f, frame.top + 3.94f);
                leftBorderPath.lineTo(frame.left + 5.32f, frame.top + 3.9f);
                leftBorderPath.cubicTo(frame.left + 5.97f, frame.top + 3.64f, frame.left + 6.58f, frame.top + 3.6f, frame.left + 9.14f, frame.top + 3.6f);
                leftBorderPath.lineTo(centerFrame.left + 6, centerFrame.top + 3.6f);
                leftBorderPath.lineTo(centerFrame.left + 19, centerFrame.top + 56.4f);
                leftBorderPath.lineTo(frame.left + 9.14f, frame.top + 56.4f);
                leftBorderPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(borderColor);
                canvas.drawPath(leftBorderPath, paint);
            }
        }

        //// selectionEdge
        {
            //// Rectangle 6 Drawing
            RectF leftEdgeRect = CacheForSelectionBordersResults.leftEdgeRect;
            leftEdgeRect.set(centerFrame.left + 1, centerFrame.top, centerFrame.left + 23, centerFrame.top + 60);
            Path leftEdgePath = CacheForSelectionBordersResults.leftEdgePath;
            leftEdgePath.reset();
            // A divider 3.52 units wide along the center piece's left side: x centerFrame.left + 1
            // to + 4.52 at the top and + 19.48 to + 23 at the bottom. That is 135 to 138.52 and
            // 153.48 to 157 in the example. Since the height is 60, bottom - 60 equals top.
            leftEdgePath.moveTo(centerFrame.left + 19.48f, centerFrame.top + 60);
            leftEdgePath.lineTo(centerFrame.left + 1, centerFrame.bottom - 60);
            leftEdgePath.lineTo(centerFrame.left + 4.52f, centerFrame.bottom - 60);
            leftEdgePath.lineTo(centerFrame.left + 23, centerFrame.top + 60);
            leftEdgePath.lineTo(centerFrame.left + 19.48f, centerFrame.top + 60);
            leftEdgePath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(borderColor);
            canvas.drawPath(leftEdgePath, paint);
        }

        //// rightSelected
        if (rightSelected) {
            //// right
            {
                //// Rectangle 7 Drawing
                RectF rightBorderRect = CacheForSelectionBordersResults.rightBorderRect;
                rightBorderRect.set(frame.left + 201, frame.top, frame.left + 355, frame.top + 60);
                Path rightBorderPath = CacheForSelectionBordersResults.rightBorderPath;
                rightBorderPath.reset();
                // Right outline mirroring the left one. The outer slant runs from
                // centerFrame.right - 19 at the top to - 3 at the bottom, which is 201 and 217 for
                // a right edge of 220.
                rightBorderPath.moveTo(frame.right - 9.14f, frame.top);
                rightBorderPath.lineTo(centerFrame.right - 19, centerFrame.top);
                rightBorderPath.lineTo(centerFrame.right - 3, centerFrame.top + 60);
                rightBorderPath.lineTo(frame.right - 9.14f, frame.top + 60);
                rightBorderPath.cubicTo(frame.right - 6.2f, frame.top + 60, frame.right - 5.47f, frame.top + 59.95f, frame.right - 4.38f, frame.top + 59.52f);
                rightBorderPath.lineTo(frame.right - 4.85f, frame.top + 57.81f);
                rightBorderPath.lineTo(frame.right - 4.49f, frame.top + 59.56f);
                rightBorderPath.lineTo(frame.right - 4.3f, frame.top + 59.5f);
                rightBorderPath.lineTo(frame.right - 4.14f, frame.top + 59.44f);
                rightBorderPath.cubicTo(frame.right - 2.43f, frame.top + 58.7f, frame.right - 1.09f, frame.top + 57.08f, frame.right - 0.47f, frame.top + 55.03f);
                rightBorderPath.cubicTo(frame.right - 0.41f, frame.top + 54.83f, frame.right - 0.38f, frame.top + 54.71f, frame.right - 0.35f, frame.top + 54.59f);
                rightBorderPath.cubicTo(frame.right - 0.04f, frame.top + 53.22f, frame.right, frame.top + 52.32f, frame.right, frame.top + 49.03f);
                rightBorderPath.lineTo(frame.right, frame.top + 10.97f);
                rightBorderPath.cubicTo(frame.right, frame.top + 7.44f, frame.right - 0.04f, frame.top + 6.56f, frame.right - 0.4f, frame.top + 5.26f);
                rightBorderPath.lineTo(frame.right - 1.83f, frame.top + 5.82f);
                rightBorderPath.lineTo(frame.right - 0.37f, frame.top + 5.39f);
                rightBorderPath.lineTo(frame.right - 0.42f, frame.top + 5.16f);
                rightBorderPath.lineTo(frame.right - 0.47f, frame.top + 4.97f);
                rightBorderPath.cubicTo(frame.right - 1.09f, frame.top + 2.92f, frame.right - 2.43f, frame.top + 1.3f, frame.right - 4.14f, frame.top + 0.56f);
                rightBorderPath.cubicTo(frame.right - 4.31f, frame.top + 0.49f, frame.right - 4.41f, frame.top + 0.46f, frame.right - 4.51f, frame.top + 0.42f);
                rightBorderPath.cubicTo(frame.right - 5.65f, frame.top + 0.05f, frame.right - 6.4f, frame.top, frame.right - 9.14f, frame.top);
                rightBorderPath.close();
                // The inner contour is inset 3 units at the side and 3.6 at top and bottom, with
                // its slant from centerFrame.right - 18 to - 4. It runs opposite to the outer
                // contour, so it stays unfilled.
                rightBorderPath.moveTo(frame.right - 9.14f, frame.top + 3.6f);
                rightBorderPath.cubicTo(frame.right - 6.7f, frame.top + 3.6f, frame.right - 6.08f, frame.top + 3.64f, frame.right - 5.31f, frame.top + 3.9f);
                rightBorderPath.cubicTo(frame.right - 5.24f, frame.top + 3.92f, frame.right - 5.18f, frame.top + 3.94f, frame.right - 5.11f, frame.top + 3.97f);
                rightBorderPath.cubicTo(frame.right - 4.29f, frame.top + 4.32f, frame.right - 3.6f, frame.top + 5.15f, frame.right - 3.28f, frame.top + 6.2f);
                rightBorderPath.lineTo(frame.right - 1.87f, frame.top + 5.59f);
                rightBorderPath.lineTo(frame.right - 3.33f, frame.top + 6.02f);
                rightBorderPath.lineTo(frame.right - 3.28f, frame.top + 6.25f);
                rightBorderPath.lineTo(frame.right - 3.25f, frame.top + 6.38f);
                rightBorderPath.cubicTo(frame.right - 3.04f, frame.top + 7.16f, frame.right - 3, frame.top + 7.9f, frame.right - 3, frame.top + 10.97f);
                rightBorderPath.lineTo(frame.right - 3, frame.top + 49.03f);
                rightBorderPath.cubicTo(frame.right - 3, frame.top + 51.96f, frame.right - 3.04f, frame.top + 52.71f, frame.right - 3.25f, frame.top + 53.63f);
                rightBorderPath.cubicTo(frame.right - 3.26f, frame.top + 53.71f, frame.right - 3.28f, frame.top + 53.79f, frame.right - 3.3f, frame.top + 53.87f);
                rightBorderPath.cubicTo(frame.right - 3.6f, frame.top + 54.85f, frame.right - 4.29f, frame.top + 55.68f, frame.right - 5.17f, frame.top + 56.06f);
                rightBorderPath.lineTo(frame.right - 4.66f, frame.top + 57.75f);
                rightBorderPath.lineTo(frame.right - 5.01f, frame.top + 56);
                rightBorderPath.lineTo(frame.right - 5.21f, frame.top + 56.06f);
                rightBorderPath.lineTo(frame.right - 5.32f, frame.top + 56.1f);
                rightBorderPath.cubicTo(frame.right - 5.97f, frame.top + 56.36f, frame.right - 6.58f, frame.top + 56.4f, frame.right - 9.14f, frame.top + 56.4f);
                rightBorderPath.lineTo(centerFrame.right - 4, centerFrame.top + 56.4f);
                rightBorderPath.lineTo(centerFrame.right - 18, centerFrame.top + 3.6f);
                rightBorderPath.lineTo(frame.right - 9.14f, frame.top + 3.6f);
                rightBorderPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(borderColor);
                canvas.drawPath(rightBorderPath, paint);
            }
        }

        //// spreadEdge
        {
            //// Rectangle 5 Drawing
            RectF rightEdgeRect = CacheForSelectionBordersResults.rightEdgeRect;
            rightEdgeRect.set(centerFrame.left + 64.36f, centerFrame.top, centerFrame.left + 86, centerFrame.top + 60);
            Path rightEdgePath = CacheForSelectionBordersResults.rightEdgePath;
            rightEdgePath.reset();
            // A divider 3.46 units wide along the center piece's right side: x centerFrame.right -
            // 21.64 to - 18.18 at the top and - 3.46 to the right edge at the bottom. That is
            // 198.36 to 201.82 and 216.54 to 220 in the example. The "+ 0" terms do not change any
            // value.
            rightEdgePath.moveTo(centerFrame.right + 0 - 3.46f, centerFrame.top + 0 + 60);
            rightEdgePath.lineTo(centerFrame.right + 0 - 21.64f, centerFrame.bottom + 0 - 60);
            rightEdgePath.lineTo(centerFrame.right + 0 - 18.18f, centerFrame.bottom + 0 - 60);
            rightEdgePath.lineTo(centerFrame.right + 0, centerFrame.top + 0 + 60);
            rightEdgePath.lineTo(centerFrame.right + 0 - 3.46f, centerFrame.top + 0 + 60);
            rightEdgePath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(borderColor);
            canvas.drawPath(rightEdgePath, paint);
        }
    }

    /**
     * Draws two mirrored arc-shaped bands in a 127 by 98 design space fitted into targetFrame.
     * Every x on the right is 127 minus its counterpart on the left (9.01 and 117.99, 59.59 and
     * 67.41), leaving a 7.82-unit gap at the top center. Both bands occupy only y 8 to 43 of the
     * 98-unit height.
     */
    private static void drawColorZones(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int leftZoneColor, int rightZoneColor) {

        //// General Declarations
        Paint paint = CacheForColorZones.paint;

        //// ColorZones
        {
            canvas.save();

            //// Resize to Target Frame
            RectF resizedFrame = CacheForColorZones.resizedFrame;
            PicksStyleKit.resizingBehaviorApply(resizing, CacheForColorZones.originalFrame, targetFrame, resizedFrame);
            canvas.translate(resizedFrame.left, resizedFrame.top);
            // The divisors must match the cached 127 by 98 original frame. For example, AspectFit
            // into a 254 by 196 target gives ratios of 2 and 2, so both scales are 2.
            canvas.scale(resizedFrame.width() / 127f, resizedFrame.height() / 98f);

            //// Left Side
            {
                //// Shape Drawing
                RectF leftZoneRect = CacheForColorZones.leftZoneRect;
                leftZoneRect.set(0, 8, 59.59f, 43);
                Path leftZonePath = CacheForColorZones.leftZonePath;
                leftZonePath.reset();
                // The left band's outer curve climbs from (0, 35.51) to (59.59, 8), and its inner
                // curve returns from (59.59, 19.65) to (9.01, 43). Straight cuts join the curve
                // ends, so the band is 11.65 units thick at its top end.
                leftZonePath.moveTo(9.01f, 43);
                leftZonePath.lineTo(0, 35.51f);
                leftZonePath.cubicTo(14.83f, 18.03f, 36.55f, 8, 59.59f, 8);
                leftZonePath.lineTo(59.59f, 19.65f);
                leftZonePath.cubicTo(40.04f, 19.65f, 21.6f, 28.16f, 9.01f, 43);
                leftZonePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                leftZonePath.setFillType(Path.FillType.EVEN_ODD);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(leftZoneColor);
                canvas.drawPath(leftZonePath, paint);
            }

            //// Right Side
            {
                //// Shape Drawing
                RectF rightZoneRect = CacheForColorZones.rightZoneRect;
                rightZoneRect.set(67.41f, 8, 127, 43);
                Path rightZonePath = CacheForColorZones.rightZonePath;
                rightZonePath.reset();
                // The same outline mirrored across x = 63.5 and traced in reverse, with the right
                // band in rightZoneColor.
                rightZonePath.moveTo(117.99f, 43);
                rightZonePath.cubicTo(105.40f, 28.16f, 86.96f, 19.65f, 67.41f, 19.65f);
                rightZonePath.lineTo(67.41f, 8);
                rightZonePath.cubicTo(90.45f, 8, 112.17f, 18.03f, 127, 35.51f);
                rightZonePath.lineTo(117.99f, 43);
                rightZonePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                rightZonePath.setFillType(Path.FillType.EVEN_ODD);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(rightZoneColor);
                canvas.drawPath(rightZonePath, paint);
            }
            // Undoes the resize translation and scale for the caller.
            canvas.restore();
        }
    }

    /**
     * Draws a white pointer in an 82 by 98 design space fitted into targetFrame. The pointer
     * pivots at (41, 78.68), which is horizontally centered.
     */
    private static void drawNeedle(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, float needleRotation) {

        //// General Declarations
        Stack<Matrix> currentTransformation = new Stack<Matrix>();
        // As in the timer, this single Matrix receives the same translate and rotate that the
        // canvas gets.
        currentTransformation.push(new Matrix());
        Paint paint = CacheForNeedle.paint;

        //// NeedleGroup
        {
            //// Resize to Target Frame
            canvas.save();
            RectF resizedFrame = CacheForNeedle.resizedFrame;
            PicksStyleKit.resizingBehaviorApply(resizing, CacheForNeedle.originalFrame, targetFrame, resizedFrame);
            canvas.translate(resizedFrame.left, resizedFrame.top);
            // The divisors must match the cached 82 by 98 original frame, so the pivot and pointer
            // length scale with the fitted frame.
            canvas.scale(resizedFrame.width() / 82f, resizedFrame.height() / 98f);


            //// needlePath
            {
                //// Translate to transformOrigin
                canvas.save();
                // Moves the origin to the pivot, then rotates by -needleRotation. Because
                // Canvas.rotate turns clockwise, a positive needleRotation swings the pointer
                // counterclockwise: 90 turns the tip from straight up to pointing left. At 0, the
                // tip sits at 78.68 - 53.01 = 25.67 and the tail at 78.68 + 11.99 = 90.67, inside
                // the 98-unit height.
                canvas.translate(41, 78.68f);
                currentTransformation.peek().postTranslate(41, 78.68f);

                //// Transform to calculated Rotation
                canvas.rotate((-needleRotation));
                currentTransformation.peek().postRotate((-needleRotation));

                //// Bezier Drawing
                RectF bezierRect = CacheForNeedle.bezierRect;
                bezierRect.set(-4.4f, -53.01f, 4.6f, 11.99f);
                Path bezierPath = CacheForNeedle.bezierPath;
                bezierPath.reset();
                // The first contour is a circle about 2.5 units in radius around (0.1, 0), just at
                // the pivot.
                bezierPath.moveTo(0.1f, 2.57f);
                bezierPath.cubicTo(-1.29f, 2.57f, -2.41f, 1.42f, -2.41f, 0);
                bezierPath.cubicTo(-2.41f, -1.41f, -1.29f, -2.56f, 0.1f, -2.56f);
                bezierPath.cubicTo(1.49f, -2.56f, 2.61f, -1.41f, 2.61f, 0);
                bezierPath.cubicTo(2.61f, 1.42f, 1.49f, 2.57f, 0.1f, 2.57f);
                bezierPath.close();
                // The second contour is the pointer body. A shaft 5.66 units wide (x -2.73 to
                // 2.93) runs from the tail at y 11.99 up to a point at (0.05, -53.01), and it
                // bulges into a round hub from x -4.4 to 4.6 around the pivot.
                bezierPath.moveTo(2.93f, -3.57f);
                bezierPath.lineTo(2.93f, -48.78f);
                bezierPath.lineTo(0.05f, -53.01f);
                bezierPath.lineTo(-2.73f, -48.78f);
                bezierPath.lineTo(-2.73f, -3.57f);
                bezierPath.cubicTo(-3.75f, -2.73f, -4.4f, -1.44f, -4.4f, 0);
                bezierPath.cubicTo(-4.4f, 1.44f, -3.75f, 2.73f, -2.73f, 3.57f);
                bezierPath.lineTo(-2.73f, 11.99f);
                bezierPath.lineTo(2.93f, 11.99f);
                bezierPath.lineTo(2.93f, 3.57f);
                bezierPath.cubicTo(3.95f, 2.73f, 4.6f, 1.44f, 4.6f, 0);
                bezierPath.cubicTo(4.6f, -1.44f, 3.95f, -2.73f, 2.93f, -3.57f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // The small circle lies inside the hub, so the even-odd rule leaves it unpainted
                // and the hub shows as a ring around the pivot.
                bezierPath.setFillType(Path.FillType.EVEN_ODD);
                paint.setStyle(Paint.Style.FILL);
                // The color is fixed; no parameter changes it.
                paint.setColor(Color.WHITE);
                canvas.drawPath(bezierPath, paint);
                canvas.restore();
            }
            // Matches the save made before resizing.
            canvas.restore();
        }
    }

    //// Resizing Behavior Methods
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // Writes into result and leaves rect and target untouched. equals is called on rect first,
        // so target may be null but rect may not. In both early cases result becomes a copy of
        // rect, so a null target draws at design size from the canvas origin.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores the aspect ratio: result equals target, so the callers' horizontal and
        // vertical scale factors can differ.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Absolute values keep the ratios positive even for a rect or target with left greater
        // than right or top greater than bottom. Every shown caller passes a design frame with
        // non-zero width and height.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());
        float resize = 0.0f;

        // AspectFit takes the smaller ratio so the whole design fits inside target. AspectFill
        // takes the larger ratio so the design covers target and may overflow it on one axis.
        // Center keeps the design size. A null behavior passes the Stretch check and the switch on
        // it throws NullPointerException.
        switch (behavior) {
            case AspectFit:
                resize = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                resize = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                resize = 1.0f;
                break;
            default:
                break;
        }

        // Example for a 60 by 60 rect and a target of (0, 0, 120, 90), where the ratios are 2 and
        // 1.5. AspectFit gives 90 by 90, AspectFill gives 120 by 120, and Center gives 60 by 60.
        float width = Math.abs(rect.width() * resize);
        float height = Math.abs(rect.height() * resize);
        // Centering on the target's center yields (15, 0, 105, 90) for AspectFit, (0, -15, 120,
        // 105) for AspectFill and (30, 15, 90, 75) for Center. The last two show that result can
        // extend past target or fall short of it.
        result.set(target.centerX() - width / 2.0f,
                target.centerY() - height / 2.0f,
                target.centerX() + width / 2.0f,
                target.centerY() + height / 2.0f);
    }

    /**
     * Holds the objects that drawTimerPie reuses. As a nested static class, it is initialized on
     * first use, so these allocations happen during the first drawTimerPie call. Every later call
     * overwrites the same objects, so two calls must not run at the same time.
     */
    private static class CacheForTimerPie {
        //// General Declarations
        private static Paint paint = new Paint();


        //// Variable Declarations
        private static RectF originalFrame = new RectF(0, 0, 60, 60);
        /**
         * The output buffer for resizingBehaviorApply. The 60 by 60 design size above must stay in
         * step with the divisor of 60 used when scaling the canvas.
         */
        private static RectF resizedFrame = new RectF();


        //// timer

        //// Rectangle Drawing
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();

        //// Rectangle 9 Drawing
        private static RectF rectangle9Rect = new RectF();
        private static Path rectangle9Path = new Path();

        //// Rectangle 3 Drawing
        private static RectF rectangle3Rect = new RectF();
        private static Path rectangle3Path = new Path();

        //// Rectangle 2 Drawing
        private static RectF rectangle2Rect = new RectF();
        private static Path rectangle2Path = new Path();

        //// Oval Drawing
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        //// Oval 2 Drawing
        private static RectF progressRect = new RectF();
        /**
         * The wedge path is the only timer shape whose geometry depends on an argument; the other
         * paths are rebuilt with the same constants on every call.
         */
        private static Path progressPath = new Path();

        //// Oval 3 Drawing
        private static RectF oval3Rect = new RectF();
        private static Path oval3Path = new Path();

        //// Oval 4 Drawing
        private static RectF oval4Rect = new RectF();
        private static Path oval4Path = new Path();
    }

    /**
     * Reused objects for drawSelectionBorders40pt. It has no original frame, because that method
     * never resizes; edgeFrame is recomputed from the caller's frame on each call.
     */
    private static class CacheForSelectionBorders40pt {
        //// General Declarations
        private static Paint paint = new Paint();


        //// Variable Declarations
        private static RectF edgeFrame = new RectF();


        //// rightTeam
        //// rightTeamRectangle Drawing
        private static RectF rightTeamRect = new RectF();
        private static Path rightTeamPath = new Path();

        //// leftTeam
        //// leftTeamRectangle Drawing
        private static RectF leftTeamRect = new RectF();
        private static Path leftTeamPath = new Path();


        //// selectionEdge
        //// Rectangle 6 Drawing
        private static RectF edgeRect = new RectF();
        private static Path edgePath = new Path();


        //// right
        //// Rectangle 7 Drawing
        private static RectF rightBorderRect = new RectF();
        private static Path rightBorderPath = new Path();


        //// left
        //// Rectangle 4 Drawing
        private static RectF leftBorderRect = new RectF();
        private static Path leftBorderPath = new Path();
    }

    /**
     * Reused objects for drawSelectionBordersResults. As with the other strip, centerFrame is
     * recomputed from the caller's frame each time, and every path is reset before it is rebuilt.
     */
    private static class CacheForSelectionBordersResults {
        //// General Declarations
        private static Paint paint = new Paint();


        //// Variable Declarations
        private static RectF centerFrame = new RectF();


        //// rightTeam
        //// Rectangle 2 Drawing
        private static RectF rectangle2Rect = new RectF();
        private static Path rectangle2Path = new Path();

        //// leftTeam
        //// Rectangle Drawing
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();

        //// spread
        //// Rectangle 3 Drawing
        private static RectF rectangle3Rect = new RectF();
        private static Path rectangle3Path = new Path();


        //// left
        //// Rectangle 4 Drawing
        private static RectF leftBorderRect = new RectF();
        private static Path leftBorderPath = new Path();


        //// leftEdge
        //// Rectangle 6 Drawing
        private static RectF leftEdgeRect = new RectF();
        private static Path leftEdgePath = new Path();


        //// right
        //// Rectangle 7 Drawing
        private static RectF rightBorderRect = new RectF();
        private static Path rightBorderPath = new Path();


        //// rightEdge
        //// Rectangle 5 Drawing
        private static RectF rightEdgeRect = new RectF();
        private static Path rightEdgePath = new Path();
    }

    /**
     * Reused objects for drawColorZones. The 127 by 98 original frame must match the divisors used
     * when scaling the canvas in that method.
     */
    private static class CacheForColorZones {
        //// General Declarations
        private static Paint paint = new Paint();


        //// Variable Declarations
        private static RectF originalFrame = new RectF(0, 0, 127, 98);
        /**
         * Overwritten by resizingBehaviorApply on each drawColorZones call.
         */
        private static RectF resizedFrame = new RectF();


        //// Left Side
        //// Shape Drawing
        private static RectF leftZoneRect = new RectF();
        private static Path leftZonePath = new Path();


        //// Right Side
        //// Shape Drawing
        private static RectF rightZoneRect = new RectF();
        private static Path rightZonePath = new Path();
    }

    /**
     * Reused objects for drawNeedle. The 82 by 98 original frame must match that method's scale
     * divisors, and its pivot of (41, 78.68) lies inside this frame.
     */
    private static class CacheForNeedle {
        //// General Declarations
        private static Paint paint = new Paint();


        //// Variable Declarations
        private static RectF originalFrame = new RectF(0, 0, 82, 98);
        /**
         * Overwritten by resizingBehaviorApply on each drawNeedle call.
         */
        private static RectF resizedFrame = new RectF();


        //// NeedleGroup
        //// needlePath
        //// Bezier Drawing
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

}
