/*
 * Returns MathHelper.lerp with fixed bounds 0.4 and 1.0 and the first argument as the third input;
 * the second argument is not used.
 */
package unnamed;

public final class ProgressInterpolator extends InterpolatorBase {
    public ProgressInterpolator(int startFrames) {
        super(startFrames);
    }

    @Override
    public final float interpolate(float startRange, float endRange) {
        return MathHelper.lerp(0.4f, 1.0f, startRange);
    }
}
