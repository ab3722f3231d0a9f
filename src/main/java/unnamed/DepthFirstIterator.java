/*
 * Walks a tree in pre-order: each element is returned before its descendants, and a stack of
 * suspended sibling iterators lets the walk resume where it left off once a subtree ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DepthFirstIterator
implements Iterator, IteratorMarker {

    public Iterator currentIterator;

    public final ArrayList parentStack;

    public final Function1 childSelector;

    @Override
    public final boolean hasNext() {
        // Stays accurate because next() never leaves an exhausted iterator current while the stack
        // still holds one.
        return this.currentIterator.hasNext();
    }

    @Override
    public final Object next() {
        Iterator current = this.currentIterator;
        Object next = current.next();

        Iterator children = (Iterator) this.childSelector.invoke(next);
        ArrayList stack = this.parentStack;
        Iterator previous = this.currentIterator;

        // Example: the root yields A then B, and A's children are [a1]. next() returns A, pushes
        // the root and descends; next() returns a1, finds the child iterator spent and pops back
        // to the root; next() returns B.
        if (children != null && children.hasNext()) {
            this.currentIterator = children;
            stack.add(previous);
        } else {

            // Climb back up to the nearest parent that still has elements.
            while (!this.currentIterator.hasNext() && !stack.isEmpty()) {
                this.currentIterator = (Iterator) CollectionsKt.last(stack);
                CollectionsKt.removeLast(stack);
            }
        }

        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public DepthFirstIterator(final RootIterator rootIterator,
                              final Function1 childSelector) {
        this.childSelector = childSelector;
        this.parentStack = new ArrayList();
        this.currentIterator = rootIterator;
    }
}
