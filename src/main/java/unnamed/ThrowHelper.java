package unnamed;

/** Throws the exceptions the decompiled code raises through one call. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
