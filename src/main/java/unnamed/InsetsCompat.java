/*
 * Wraps Insets.of to build left, top, right and bottom insets from four ints.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsCompat {

    public static Insets createInsets(int l, int t, int r, int b) {

        return Insets.of(l, t, r, b);
    }
}
