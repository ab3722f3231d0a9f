/*
 * Static checks that throw IllegalStateException, IllegalArgumentException or
 * NullPointerException, with an optional message, when their condition is false. Also holds a
 * colour alpha helper and a Bundle builder.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.graphics.ColorUtils;
import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Argument and state checks that throw when they fail, and two small builders. */
public final class Preconditions2 {

    private Preconditions2() {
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

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Same as checkArgument(expression, message), with the two parameters in the other order.
     */
    public static void checkArgumentWithMessage(String message, boolean expression) {
        checkArgument(expression, message);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** color with its alpha scaled by alpha / 255. */
    public static int compositeWithAlpha(int color, int alpha) {
        // Integer division truncates: a colour of alpha 128 combined with alpha 128 gives 16384 /
        // 255 = 64.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // The pairs array is passed on as the Kotlin vararg of bundleOf.
        return BundleKt.bundleOf(pairs);
    }
}
