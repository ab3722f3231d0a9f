/*
 * Holds three immutable floats and has no behavior beyond its constructor.
 */
package unnamed;

/** Three floats. */
public final class FloatTriple {
    public final float first;
    public final float second;
    public final float third;

    public FloatTriple(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
