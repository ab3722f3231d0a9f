// Stand-in for com.bumptech.glide.util.Util (Glide): the size check its targets use.
package com.bumptech.glide.util;

public final class Util {

    private Util() {
    }

    /** True when each side is positive or Integer.MIN_VALUE (Glide's Target.SIZE_ORIGINAL). */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
}
