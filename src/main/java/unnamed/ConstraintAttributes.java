/*
 * Reads a fixed set of styled XML attributes into public fields, routing each attribute index
 * through KEY_MAP to a case in parseAttributes. Each read uses the field's current value as its
 * default. Calling copyFrom before parseAttributes therefore makes the copied values the fallback
 * for attributes the XML leaves out.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintAttributes {

    /**
     * Maps styleable indices to case numbers in parseAttributes; an index missing from the map
     * reads as 0 from SparseIntArray.get, matches no case and is skipped.
     */
    public static final SparseIntArray KEY_MAP = new SparseIntArray();
    public String resourceName;
    public int value2;
    public int resourceId;
    public int value1;
    public String stringValue;
    public int resourceType;
    public int intValue1;
    public boolean initialized;
    public int intValue2;
    public int intValue3;
    public float floatValue3;
    public float floatValue2;
    public float floatValue1;

    static {
        KEY_MAP.append(3, 1);
        KEY_MAP.append(5, 2);
        KEY_MAP.append(9, 3);
        KEY_MAP.append(2, 4);
        KEY_MAP.append(1, 5);
        KEY_MAP.append(0, 6);
        KEY_MAP.append(4, 7);
        KEY_MAP.append(8, 8);
        KEY_MAP.append(7, 9);
        KEY_MAP.append(6, 10);
    }

    /**
     * Copies initialized, value1, stringValue, intValue1, intValue2, floatValue1 and floatValue2
     * only; value2, intValue3, floatValue3 and the resource fields keep their own values.
     */
    public final void copyFrom(ConstraintAttributes obj) {
        this.initialized = obj.initialized;
        this.value1 = obj.value1;
        this.stringValue = obj.stringValue;
        this.intValue1 = obj.intValue1;
        this.intValue2 = obj.intValue2;
        this.floatValue2 = obj.floatValue2;
        this.floatValue1 = obj.floatValue1;
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs2.attrsG);
        // Set before reading, so the flag records that parsing ran even when the XML supplies no
        // matching attribute.
        this.initialized = true;
        int indexCount = obtainStyledAttributes.getIndexCount();
        int i = 0;
        while (i < indexCount) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (KEY_MAP.get(index)) {
                case 1:
                    this.floatValue2 = obtainStyledAttributes.getFloat(index, this.floatValue2);
                    break;
                case 2:
                    this.intValue1 = obtainStyledAttributes.getInt(index, this.intValue1);
                    break;
                case 3:
                    // TypedValue type 3 is a string, stored as written; any other type is an
                    // integer index into ResourceTypes.names, which throws if it is out of range.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        this.stringValue = obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        this.stringValue = ResourceTypes.names[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    this.intValue2 = obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.value1 = ResourceUtils.getDimensionOr(obtainStyledAttributes, index, this.value1);
                    break;
                case 6:
                    this.value2 = obtainStyledAttributes.getInteger(index, this.value2);
                    break;
                case 7:
                    this.floatValue1 = obtainStyledAttributes.getFloat(index, this.floatValue1);
                    break;
                case 8:
                    this.intValue3 = obtainStyledAttributes.getInteger(index, this.intValue3);
                    break;
                case 9:
                    this.floatValue3 = obtainStyledAttributes.getFloat(index, this.floatValue3);
                    break;
                case 10:
                    // A reference (type 1) stores its id and sets resourceType to -2, but an id of
                    // -1 leaves resourceType unchanged. A string with no slash after its first
                    // character, such as "parent", sets -1, while one like "a/b" is looked up with
                    // getResourceId and sets -2. Any other type stores its integer in
                    // resourceType, defaulting to resourceId.
                    int i2 = obtainStyledAttributes.peekValue(index).type;
                    if (i2 == 1) {
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        if (this.resourceId != -1) {
                            this.resourceType = -2;
                            break;
                        }
                    } else if (i2 == 3) {
                        this.resourceName = obtainStyledAttributes.getString(index);
                        if (this.resourceName.indexOf("/") <= 0) {
                            this.resourceType = -1;
                            break;
                        } else {
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                            this.resourceType = -2;
                            break;
                        }
                    } else {
                        this.resourceType = obtainStyledAttributes.getInteger(index, this.resourceId);
                        break;
                    }
                    break;
            }
            i++;
        }
        // Recycling returns the TypedArray to the framework, so it must come after the last read.
        obtainStyledAttributes.recycle();
    }
}
