package unnamed;

/** Throws the exceptions the decompiled code raises through one call. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A callback list changed while it was being dispatched to. */
    public static void rethrow(String message, java.util.ConcurrentModificationException cause) {
        throw new IllegalStateException(message, cause);
    }
}
