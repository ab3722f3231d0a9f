// Stand-in for media3's Util as unnamed.MultiCallback calls it under the name MediaUtil: only
// constrainValue, which clamps a value into [min, max].
package unnamed;

public final class MediaUtil {

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
