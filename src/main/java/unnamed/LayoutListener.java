/*
 * Receives a LayoutSource with its new left, top, right and bottom.
 */
package unnamed;

public interface LayoutListener {
        void onLayoutChanged(LayoutSource dataPosition, int left, int top, int right, int bottom);
    }
