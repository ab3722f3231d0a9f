/*
 * Draws SVG text segments along a Path. After each segment it advances a running x offset, so the
 * next segment starts where the previous one ended.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathTextLayout extends TextLayoutBase {

    public final TextLayout layout;
    public final Path path;

    public PathTextLayout(TextLayout layout, Path path, float f) {
        super(layout, f, 0.0f);
        this.layout = layout;
        this.path = path;
    }

    @Override // unnamed.TextLayoutBase
    public final void drawSegment(String str) {
        TextLayout layout = this.layout;
        // Measuring and advancing still happen when drawing is off, so the segments that follow
        // keep their positions.
        if (layout.isDrawable()) {
            if (((SvgRenderState) layout.state).fillEnabled) {
                ((Canvas) layout.canvas).drawTextOnPath(str, this.path, this.positionX, this.positionY, ((SvgRenderState) layout.state).fillPaint);
            }
            if (((SvgRenderState) layout.state).strokeEnabled) {
                ((Canvas) layout.canvas).drawTextOnPath(str, this.path, this.positionX, this.positionY, ((SvgRenderState) layout.state).strokePaint);
            }
        }
        // The advance always uses the fill paint's width, even when only stroke is drawn. For
        // example, a segment measuring 42 moves positionX from 10 to 52.
        this.positionX = ((SvgRenderState) layout.state).fillPaint.measureText(str) + this.positionX;
    }
}
