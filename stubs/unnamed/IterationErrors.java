// Stand-in for Guava's Iterators as the decompiled code names it (IterationErrors): the error for an
// element that was not expected. Nothing in the app creates one.
package unnamed;

import java.util.Iterator;

public final class IterationErrors {

    public static IllegalArgumentException unexpectedElement(Iterator iterator) {
        return new IllegalArgumentException("expected one element but was: <" + iterator.next() + ", ...>");
    }
}
