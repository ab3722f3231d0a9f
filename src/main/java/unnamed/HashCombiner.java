package unnamed;

import java.util.List;

/** The steps of a data class's hashCode: add a value to the running hash, then multiply. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int combineList(int hash, int multiplier, List<?> list) {
        return (hash + list.hashCode()) * multiplier;
    }
}
