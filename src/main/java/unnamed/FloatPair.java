/*
 * Mutable pair of floats that defaults to 1 and 1; toString joins them without a separator, so 1.0
 * and 2.0 print as "1.02.0".
 */
package unnamed;

public final class FloatPair {
    public float width;
    public float height;

    public FloatPair() {
        this(1.0f, 1.0f);
    }

    public FloatPair(float a, float b) {
        this.width = a;
        this.height = b;
    }

    public String toString() {
        return this.width + "" + this.height;
    }
}
