/*
 * Has no fields, and its equals, hashCode and toString use only constants, so every RotationConfig
 * equals every other and all share one hash.
 */
package unnamed;

public final class RotationConfig
{
    @Override
    public final boolean equals(final Object other) {
        // Each Float.compare compares a literal with itself and returns 0, so only the instanceof
        // test decides the result.
        return this == other || (other instanceof RotationConfig && Float.compare(1.0f, 1.0f) == 0 && Float.compare(0.5f, 0.5f) == 0 && Float.compare(8.0f, 8.0f) == 0 && Float.compare(1.5f, 1.5f) == 0);
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(1.5f) + HashCombiner.combineHash(8.0f, HashCombiner.combineHash(0.5f, HashCombiner.combineHash(1.0f, 31, 31), 31), 31);
    }
    
    @Override
    public final String toString() {
        return "Rotation(enabled=true, speed=1.0, variance=0.5, multiplier2D=8.0, multiplier3D=1.5)";
    }
}
