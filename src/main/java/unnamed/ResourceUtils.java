package unnamed;

import android.content.res.TypedArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A ConstraintSet with the argument orders its callers use, plus the id lookup for styled
 * attributes.
 */
public class ResourceUtils extends ConstraintSet {

    /** Copies the constraints of every child of layout. */
    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }

    /** Copies the constraints of every child of layout. */
    public void apply(ConstraintLayout layout) {
        clone(layout);
    }

    public void setAlpha(float alpha, int viewId) {
        setAlpha(viewId, alpha);
    }

    /**
     * The resource id at index, or when the attribute holds no resource, its integer value
     * (-1 when it has none).
     */
    public static int getDimensionOr(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
