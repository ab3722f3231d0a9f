/*
 * Writes the mapped value into the first slot of a reused array, then applies that array to the
 * given view.
 */
package unnamed;

import android.view.View;

public final class ArrayViewFloatProperty extends ViewPropertySetter {
    public float[] values;

    @Override
    public final void setValue(View object, float value) {
        float[] arr = this.values;
        arr[0] = valueAt(value);
        ViewTransitionUtils.applyValues(null, object, arr);
    }
}
