// Stand-in for ExoPlayer 2's Util as unnamed.MultiCallback calls it under the name PlayerUtil: only
// constrainValue, which clamps a value into [min, max].
package unnamed;

public final class PlayerUtil {

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
