/*
 * ThreadLocal that gives each thread a new Random the first time that thread reads it; the int
 * constructor argument is ignored.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    public RandomThreadLocal() {
    }

    public RandomThreadLocal(int variant) {
    }

    @Override
    public final Random initialValue() {
        return new Random();
    }
}
