/*
 * Adds a straight line to a path that lives under a matrix, taking the end point in untransformed
 * coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathOperation extends PathSegmentBase
{
    public float x;
    public float y;

    @Override
    public final void applyTo(Matrix matrix, Path path)
    {
        // The path is mapped back to local space, where x and y apply, before the matrix is
        // reapplied.
        Matrix inverse = this.scratchMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(matrix);
    }
}
