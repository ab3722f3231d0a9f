/*
 * Tests a string against the owner's current values and returns true when the string is absent,
 * for use as a filter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotInSetPredicate implements Function1 {
    public final StringSetProvider owner;
    public final int caseIndex;

    public NotInSetPredicate(StringSetProvider created, int id) {
        this.caseIndex = id;
        this.owner = created;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input must be a String or the cast throws. The set is fetched from the owner on
        // every call rather than cached.
        String value = (String) obj;
        boolean contains;
        switch (this.caseIndex) {
            case 0:
                contains = this.owner.getValues().contains(value);
                break;
            default:
                contains = this.owner.getValues().contains(value);
                break;
        }
        return Boolean.valueOf(!contains);
    }
}
