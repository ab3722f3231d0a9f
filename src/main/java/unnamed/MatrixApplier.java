/*
 * Callback that receives a Matrix to apply to something it controls.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixApplier {
    void applyMatrix(Matrix matrix);
}
