package unnamed;

/**
 * Immutable pair of a primary and a secondary result, stored without checks.
 */
public final class ResultPair {

    public final PrimaryResult first;

    public final SecondaryResult second;

    public ResultPair(final PrimaryResult first, final SecondaryResult second) {

        this.first = first;
        this.second = second;
    }
}
