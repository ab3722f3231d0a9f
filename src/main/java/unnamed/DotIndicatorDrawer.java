/*
 * Draws a linear progress track for a LinearIndicatorSpec. adjustCanvas must run first in each
 * frame: it centres the origin on the track, mirrors when inverse, clips, and stores the width,
 * thickness, corner radius and length scale that the drawing methods read. fillTrack and
 * fillIndicator both go through drawDot, which turns fractions into a line with corner-matched
 * ends, while drawStopIndicator places a rounded square at the far end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class DotIndicatorDrawer extends ProgressDrawingDelegate {

    public boolean isRound;

    public float width;

    public float dotSize;

    public float radius;

    public float scale;

    public DotIndicatorDrawer(IndicatorSpec config) {
        super(config);
    }

    @Override
    public final void adjustCanvas(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        width = rect.width();
        boolean z3 = false;
        LinearIndicatorSpec indicatorSpec = (LinearIndicatorSpec) spec;
        float f2 = indicatorSpec.trackThickness;
        canvas.translate((rect.width() / 2.0f) + rect.left, (Math.max(0.0f, rect.height() - f2) / 2.0f) + ((rect.height() / 2.0f) + rect.top));
        if (indicatorSpec.inverse) {
            canvas.scale(-1.0f, 1.0f);
        }
        canvas.clipRect((-width) / 2.0f, (-f2) / 2.0f, width / 2.0f, f2 / 2.0f);
        int i = indicatorSpec.trackThickness;
        int i2 = i / 2;
        int i3 = indicatorSpec.trackCornerRadius;
        // Round caps are used only when the corner radius is exactly half the thickness, e.g.
        // thickness 8 with corner 4.
        isRound = i2 == i3;
        // f scales the stroke: thickness 8 and f 0.5 give dotSize 4 and radius min(4, 4) × 0.5 =
        // 2.
        dotSize = f * i;
        radius = Math.min(i / 2, i3) * f;
        if (z || z2) {
            if ((z && indicatorSpec.showBehavior == 2) || (z2 && indicatorSpec.hideBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (z || z2 && indicatorSpec.hideBehavior != 3) {
                // Shifts down by half the thickness not yet shown: thickness 8 with f 0.25 moves 8
                // × 0.75 / 2 = 3 px.
                canvas.translate(0.0f, (indicatorSpec.trackThickness * (1.0f - f)) / 2.0f);
            }
        }
        // Only hiding with hideBehavior 3 shortens the track; scale then equals f, otherwise it is
        // 1.
        if (z2 && indicatorSpec.hideBehavior == 3) {
            z3 = true;
        }
        if (z3) {
            this.scale = f;
        } else {
            this.scale = 1.0f;
        }
    }

    @Override
    public final void drawStopIndicator(Canvas canvas, Paint paint, int i, int i2) {
        int l = Preconditions2.compositeWithAlpha(i, i2);
        if (((LinearIndicatorSpec) spec).stopIndicatorSize <= 0 || l == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(l);
        drawRoundRect(canvas, paint, new PointF((width / 2.0f) - (dotSize / 2.0f), 0.0f), null, ((LinearIndicatorSpec) spec).stopIndicatorSize, ((LinearIndicatorSpec) spec).stopIndicatorSize);
    }

    @Override
    public final void fillIndicator(Canvas canvas, Paint paint, ActiveIndicator indicator, int i) {
        int l = Preconditions2.compositeWithAlpha(indicator.color, i);
        drawDot(canvas, paint, indicator.startFraction, indicator.endFraction, l, indicator.gapSize, indicator.gapSize);
    }

    @Override
    public final void fillTrack(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3) {
        drawDot(canvas, paint, f, f2, Preconditions2.compositeWithAlpha(i, i2), i3, i3);
    }

    @Override
    public final int getPreferredHeight() {
        return ((LinearIndicatorSpec) spec).trackThickness;
    }

    @Override
    public final int getPreferredWidth() {
        return -1;
    }

    public final void drawDot(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3) {
        float clampedStart = Logger.clamp(f, 0.0f, 1.0f);
        float clampedEnd = Logger.clamp(f2, 0.0f, 1.0f);
        float start = SuspendHelpers.lerp(1.0f - scale, 1.0f, clampedStart);
        float end = SuspendHelpers.lerp(1.0f - scale, 1.0f, clampedEnd);
        float f4 = i2;
        // The start gap grows with start up to 0.01 of the track: gap 10 and start 0.005 add 5 px,
        // and a start of 0.01 or more adds the full 10.
        int i7 = (int) ((start * width) + (int) ((Logger.clamp(start, 0.0f, 0.01f) * f4) / 0.01f));
        float f5 = i3;
        // The end gap shrinks the same way near 1: end 0.995 removes 10 × 0.005 / 0.01 = 5 px, and
        // an end of 0.99 or less removes the full 10.
        int i8 = (int) ((end * width) - (int) ((f5 * (1.0f - Logger.clamp(end, 0.99f, 1.0f))) / 0.01f));
        float f6 = -width / 2.0f;
        if (i7 <= i8) {
            // Both ends move in by radius, because with isRound a cap of width dotSize reaches
            // exactly radius past each end.
            float f7 = radius;
            float f8 = i7 + f7;
            float f9 = i8 - f7;
            float f10 = f7 * 2.0f;
            paint.setColor(i);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(dotSize);
            // When the span is shorter than two radii, a rectangle 2 × radius wide is drawn at the
            // start and clipped to an equal one at the end, so only their overlap shows.
            if (f8 >= f9) {
                drawRoundRect(canvas, paint, new PointF(f8 + f6, 0.0f), new PointF(f9 + f6, 0.0f), f10, dotSize);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(isRound ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawLine(f8 + f6, 0.0f, f6 + f9, 0.0f, paint);
            // A round cap already rounds the ends and radius 0 wants square ends; otherwise filled
            // rounded rectangles are laid over each end.
            if (isRound || radius <= 0.0f) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            if (f8 > 0.0f) {
                drawRoundRect(canvas, paint, new PointF(f8 + f6, 0.0f), null, f10, dotSize);
            }
            if (f9 < width) {
                drawRoundRect(canvas, paint, new PointF(f9 + f6, 0.0f), null, f10, dotSize);
            }
        }
    }

    public final void drawRoundRect(Canvas canvas, Paint paint, PointF pointF, PointF pointF2, float f, float f2) {
        // Height is capped at dotSize and the corner is scaled with it, then capped at half the
        // width: dotSize 8, radius 2 and height 4 give corner 1.
        float min = Math.min(f2, dotSize);
        float f3 = (radius * min) / dotSize;
        float min2 = Math.min(f / 2.0f, f3);
        RectF rectF = new RectF((-f) / 2.0f, (-min) / 2.0f, f / 2.0f, min / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (pointF2 != null) {
            canvas.translate(pointF2.x, pointF2.y);
            Path path = new Path();
            path.addRoundRect(rectF, min2, min2, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.translate(-pointF2.x, -pointF2.y);
        }
        canvas.translate(pointF.x, pointF.y);
        canvas.drawRoundRect(rectF, min2, min2, paint);
        canvas.restore();
    }

}
