/*
 * Holds an immutable pair of float ends and compares values by their float value.
 */
package unnamed;

/** A closed float range start..endInclusive, compared as floats. */
public final class FloatBounds implements FloatingPointBounds {
    public final float start;
    public final float endInclusive;

    public FloatBounds(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isEmpty() {
        // Written as a negation so that a NaN end makes the range empty: 1..0 and NaN..1 are both
        // empty.
        return !(start <= endInclusive);
    }

    /**
     * Both arguments must be Numbers, or the casts throw ClassCastException.
     */
    public boolean lessThanOrEquals(Object a, Object b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
