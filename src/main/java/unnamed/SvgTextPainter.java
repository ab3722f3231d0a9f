/*
 * Walks SVG text content in one of two modes fixed by the constructor: mode 1 grows a RectF to the
 * bounding box of the text, and mode 0 collects glyph outlines into a Path for a clip. The path
 * field holds a RectF or a Path to match the mode, and every cast of it relies on that pairing.
 * visitText places each run at the current x and y, then advances x.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class SvgTextPainter extends CoroutineScopeFactory {
    public final TextLayout renderer;
    public final int mode;
    /**
     * Running pen position: each text run advances it by the run's measured width, while y stays
     * fixed.
     */
    public float x;
    public final float y;
    public final Object path;

    public SvgTextPainter(final TextLayout textLayout, final float x, final float y) {
        this.mode = 1;
        this.renderer = textLayout;
        this.path = new RectF();
        this.x = x;
        this.y = y;
    }

    @Override
    public void visitText(final String s) {
        switch (this.mode) {
            default: {
                if (this.renderer.hasPaint()) {
                    final Rect rect = new Rect();
                    ((TextStyle)this.renderer.state).paint.getTextBounds(s, 0, s.length(), rect);
                    final RectF rectF = new RectF(rect);
                    rectF.offset(this.x, this.y);
                    ((RectF)this.path).union(rectF);
                }
                this.x += ((TextStyle)this.renderer.state).paint.measureText(s);
                return;
            }
            case 0: {
                if (this.renderer.hasPaint()) {
                    final Path path = new Path();
                    ((TextStyle)this.renderer.state).paint.getTextPath(s, 0, s.length(), this.x, this.y, path);
                    ((Path)this.path).addPath(path);
                }
                this.x += ((TextStyle)this.renderer.state).paint.measureText(s);
                return;
            }
        }
    }

    @Override
    public boolean accept(final TextContentElement element) {
        final int mode = this.mode;
        boolean accepted = false;
        switch (mode) {
            default: {
                if (element instanceof TextPathElement) {
                    final TextPathElement textPathElement = (TextPathElement)element;
                    // The href is looked up in the owning document; a missing target only logs a
                    // warning and adds nothing to the bounds.
                    final Element referenced = element.document.findElementById(textPathElement.href);
                    if (referenced == null) {
                        TextLayout.logWarning("TextPath path reference '%s' not found", textPathElement.href);
                    } else {
                        final PathElement pathElement = (PathElement)referenced;
                        final Path path = new PathData(pathElement.definition).path;
                        final Matrix transform = pathElement.transform;
                        // The referenced path's own transform is applied before its bounds are
                        // taken, so the box matches where the path is drawn.
                        if (transform != null) {
                            path.transform(transform);
                        }
                        final RectF rectF = new RectF();
                        path.computeBounds(rectF, true);
                        ((RectF)this.path).union(rectF);
                    }
                } else {
                    accepted = true;
                }
                // A textPath element yields false in both branches; only other elements return
                // true.
                return accepted;
            }
            case 0: {
                if (element instanceof TextPathElement) {
                    // Clip outlines cannot follow a textPath, so such elements are skipped with a
                    // warning and yield false.
                    Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                } else {
                    accepted = true;
                }
                return accepted;
            }
        }
    }

    public SvgTextPainter(TextLayout textLayout, float x, float y, Path path) {
        this.mode = 0;
        this.renderer = textLayout;
        this.x = x;
        this.y = y;
        this.path = path;
    }
}
