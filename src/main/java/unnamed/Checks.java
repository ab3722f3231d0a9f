package unnamed;

import java.util.Objects;

/** Argument and state checks that throw when they fail. */
public final class Checks {

    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T requireValue(T reference) {
        return checkNotNull(reference);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The key under which field number index is stored in a bundle: index in base 36. */
    public static String initKey(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
