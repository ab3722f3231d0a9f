/*
 * Immutable box around one object reference, which may itself be null.
 */
package unnamed;

public final class OptionalValue {

    /** Shared instance holding no value. */
    public static final OptionalValue EMPTY = new OptionalValue(null);

    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

}
