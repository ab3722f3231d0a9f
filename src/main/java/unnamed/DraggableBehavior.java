/*
 * Drag condition that ignores every argument it is given and returns only the inherited draggable
 * flag.
 */
package unnamed;

import android.view.View;

public final class DraggableBehavior extends DragCondition {
    @Override
    public final boolean isDraggable(float value, long time, GestureState state, View view) {
        return this.draggable;
    }
}
