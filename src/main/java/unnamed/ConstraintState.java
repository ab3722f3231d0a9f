/*
 * Describes one size-dependent layout state read from an XML element: an optional layout whose
 * constraints are captured into constraintSet, and four size bounds. The constructor fills the
 * fields from styled attributes. isWithinBounds later tests a width and height against those
 * bounds and ignores any bound left as NaN.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintState {
    /**
     * All four bounds start as NaN, meaning no limit, and change only when the matching attribute
     * is present.
     */
    public float maxHeight;
    public float minHeight;
    public float maxWidth;
    public float minWidth;
    /**
     * Stays -1 until a layout attribute is read.
     */
    public int layoutId;
    /**
     * Stays null unless the referenced resource has type layout.
     */
    public ResourceUtils constraintSet;

    public ConstraintState(Context context, XmlResourceParser xml) {
        this.maxHeight = Float.NaN;
        this.minHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.minWidth = Float.NaN;
        this.layoutId = -1;
        
        AttributeSet asam = Xml.asAttributeSet(xml);
        // The attribute indices 0 to 4 are positions in StyleableAttrs2.attrsQ; the loop visits
        // only indices actually present in the XML.
        TypedArray attributes = context.obtainStyledAttributes(asam, StyleableAttrs2.attrsQ);
        
        int count = attributes.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = attributes.getIndex(i);
            if (attr == 0) {
                layoutId = attributes.getResourceId(attr, layoutId);
                String typeName = context.getResources().getResourceTypeName(layoutId);
                context.getResources().getResourceName(layoutId);
                
                // A resource of another type is still recorded in layoutId, but no constraint set
                // is built.
                if ("layout".equals(typeName)) {
                    constraintSet = new ResourceUtils();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated without a parent only so its constraints can be read into
                    // constraintSet.
                    ConstraintLayout container = (ConstraintLayout) inflater.inflate(layoutId, null);
                    constraintSet.apply(container);
                }
            } else if (attr == 1) {
                minWidth = attributes.getDimension(attr, minWidth);
            } else if (attr == 2) {
                minHeight = attributes.getDimension(attr, minHeight);
            } else if (attr == 3) {
                maxWidth = attributes.getDimension(attr, maxWidth);
            } else if (attr == 4) {
                maxHeight = attributes.getDimension(attr, maxHeight);
            } else {
                // Any other index is logged and skipped.
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycled after the loop, so the TypedArray must not be read past this point.
        attributes.recycle();
    }

    /**
     * Returns false at the first bound that fails. The comparisons, as coded, are: width >=
     * maxHeight, height >= minHeight, width <= maxWidth and height <= minWidth, each skipped when
     * that field is NaN. Example: if only minHeight is set to 100, height 80 returns false and
     * height 120 returns true.
     */
    public final boolean isWithinBounds(float width, float height) {
        float maxW = maxHeight;
        boolean maxWidthCheck = Float.isNaN(maxW) || width >= maxW;
        if (!maxWidthCheck) {
            return false;
        }
        
        float minW = minHeight;
        boolean minWidthCheck = Float.isNaN(minW) || height >= minW;
        if (!minWidthCheck) {
            return false;
        }
        
        float maxH = maxWidth;
        boolean maxHeightCheck = Float.isNaN(maxH) || width <= maxH;
        if (!maxHeightCheck) {
            return false;
        }
        
        float minH = minWidth;
        return Float.isNaN(minH) || !(height > minH);
    }
}
