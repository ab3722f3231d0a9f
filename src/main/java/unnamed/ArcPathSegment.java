/*
 * Appends an elliptical arc, set by a bounding box and by start and sweep angles in degrees, to a
 * Path whose points are in transformed space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathSegment extends PathSegmentBase {
    /**
     * One scratch rectangle reused by every applyToPath call instead of allocating one per call.
     */
    public static final RectF TEMP_BOUNDS = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcPathSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // Mapping the path back through the inverse lets arcTo work in the segment's own
        // coordinates, and the final transform with matrix restores it.
        final Matrix inverse = this.inverseMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        final RectF bounds = TEMP_BOUNDS;
        bounds.set(left, top, right, bottom);

        // With forceMoveTo false, arcTo joins the current point to the arc start with a line.
        path.arcTo(bounds, startAngle, sweepAngle, false);
        path.transform(matrix);
    }
}
