package unnamed;

public final class RangeErrors {
    private RangeErrors() {
    }

    /** Fails a coercion into an empty range. */
    public static void raise(Object range, String message) {
        throw new IllegalArgumentException(message + range + '.');
    }
}
