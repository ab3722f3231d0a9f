/*
 * Draws one rounded, anti-aliased horizontal line across the view's full width at its vertical
 * middle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CenterLineView extends View {
    public final Paint strokePaint;

    public CenterLineView(Context context) {
        super(context, null);
        context.getClass();
        Paint paint = new Paint(1);
        // The stroke width is 2 dp converted to pixels, so at density 3 it is 6 px.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        Context context = getContext();
        context.getClass();
        // The color is read from ColorScheme on every draw, so the line follows the current scheme
        // each time it repaints.
        this.strokePaint.setColor(ColorScheme.get(context).color);
        float height = ((float) getHeight()) / 2.0f;
        canvas.drawLine(0.0f, height, (float) getWidth(), height, this.strokePaint);
    }
}
