/*
 * Holds a mutable pair of float coordinates with value-based equality, hashing and a readable text
 * form.
 */
package unnamed;

public final class Vector2 {
    public float x;
    public float y;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector2)) {
            return false;
        }
        Vector2 vector2 = (Vector2) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.x, vector2.x) == 0 && Float.compare(this.y, vector2.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplying x's hash by 31 means swapping x and y usually gives a different hash.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ")";
    }

    public Vector2(float f, float f2) {
        this.x = f;
        this.y = f2;
    }
}
