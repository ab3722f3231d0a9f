/*
 * Base for read-only sets that supplies Set equality and hashing. Two sets are equal when the
 * other object is a Set of the same size whose elements are all contained here. The hash sums
 * element hashes, counting null as zero. Both rely on iterator, which throws here until a subclass
 * overrides it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class ReadOnlySetBase extends kotlin.collections.a implements Set {
    @NotNull
    public static final ReadOnlySetCompanion Companion = new ReadOnlySetCompanion(null);

    public ReadOnlySetBase() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        ReadOnlySetCompanion readOnlySetCompanion = Companion;
        Set set = (Set) obj;
        readOnlySetCompanion.getClass();
        // Checking size first lets containsAll in one direction decide set equality; {1,2} against
        // {1,2,3} fails on size before any lookup.
        if (size() != set.size()) {
            return false;
        }
        return containsAll(set);
    }

    @Override
    public final int hashCode() {
        Companion.getClass();
        Iterator<Object> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ReadOnlySetBase(int i) {
        super(0);
    }
}
