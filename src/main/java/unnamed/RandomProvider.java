/*
 * Supplies a Random that is kept per thread, so each thread gets its own instance, created by
 * RandomThreadLocal on first use.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal(0);

    public RandomProvider() {
        super(0);
    }

    @Override
    public final Random getRandom() {
        Object obj = randomHolder.get();
        return (Random) obj;
    }
}
