/*
 * Draws text segments one after another along a line on the canvas held by a StatsRowBinding. Each
 * drawSegment call paints at the current position and then moves positionX right by the measured
 * width, so the next call continues where the last one ended.
 */
package unnamed;

import android.graphics.Canvas;

public class CanvasTextDrawer extends ScopeFactory {

    public final StatsRowBinding drawContext;
    public float positionX;
    public float positionY;

    public CanvasTextDrawer(StatsRowBinding drawContext, float x, float y) {
        this.drawContext = drawContext;
        this.positionX = x;
        this.positionY = y;
    }

    @Override // unnamed.ScopeFactory
    public void drawSegment(String text) {
        StatsRowBinding statsRowBinding = this.drawContext;
        Canvas canvas = (Canvas) statsRowBinding.canvas;
        if (statsRowBinding.isReady()) {
            SvgRenderState svgRenderState = (SvgRenderState) statsRowBinding.renderState;
            if (svgRenderState.fillEnabled) {
                canvas.drawText(text, this.positionX, this.positionY, svgRenderState.fillPaint);
            }
            SvgRenderState svgRenderState2 = (SvgRenderState) statsRowBinding.renderState;
            if (svgRenderState2.strokeEnabled) {
                canvas.drawText(text, this.positionX, this.positionY, svgRenderState2.strokePaint);
            }
        }
        // Width comes from the fill paint even when only the stroke is drawn.
        this.positionX = ((SvgRenderState) statsRowBinding.renderState).fillPaint.measureText(text) + this.positionX;
    }
}
