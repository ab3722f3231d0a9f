// Stand-in for ExoPlayer 2's Util as the decompiled code names it (LegacyMathUtils): only
// divideRoundingUp. The app plays video through the served media3 player, which has its own, so
// nothing in the app creates one.
package unnamed;

public final class LegacyMathUtils {

    public static int divideRoundingUp(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
