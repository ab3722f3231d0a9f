/*
 * Holds the paint and style state used while rendering SVG: separate fill and stroke paints with
 * optional paint servers, flags for fill, stroke and a clip path, and the style defaults. The
 * default constructor sets up both paints with the same anti-aliasing and text flags and the
 * default typeface. The copy constructor gives each copy its own Paint objects, new paint servers
 * and a cloned style.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgRenderState {

    public boolean fillEnabled;
    public final Paint fillPaint;
    public SvgPaintServer fillPaintServer;
    public boolean strokeEnabled;
    public final Paint strokePaint;
    public SvgPaintServer strokePaintServer;
    public boolean hasClipPath;
    public SvgStyleDefaults styleInfo;

    /**
     * Copy constructor. Creates a new render state as a copy of the provided instance.
     * @param state the instance to copy
     */
    public SvgRenderState(SvgRenderState state)
    {
        fillEnabled = state.fillEnabled;
        strokeEnabled = state.strokeEnabled;
        // new Paint(Paint) copies every setting, so later changes to these paints leave the source
        // state's paints untouched.
        fillPaint = new Paint(state.fillPaint);
        strokePaint = new Paint(state.strokePaint);
        // A null paint server in the source stays null in the copy.
        if (state.fillPaintServer != null)
            fillPaintServer = new SvgPaintServer(state.fillPaintServer);
        if (state.strokePaintServer != null)
            strokePaintServer = new SvgPaintServer(state.strokePaintServer);
        hasClipPath = state.hasClipPath;
        try {
            // If cloning fails, the error is logged and fresh defaults are used, so the copy loses
            // the source's style instead of failing.
            styleInfo = (SvgStyleDefaults) state.styleInfo.clone();
        }
        catch  (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            styleInfo = SvgStyleDefaults.create();
        }
    }

    public SvgRenderState()
    {
        fillPaint = new Paint();
        // Both paints get the same flags, hinting and typeface and differ only in style, one
        // filling and one stroking.
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        fillPaint.setHinting(Paint.HINTING_OFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT);

        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        strokePaint.setHinting(Paint.HINTING_OFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(Typeface.DEFAULT);

        styleInfo = SvgStyleDefaults.create();
    }
}
