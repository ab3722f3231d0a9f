/*
 * Keeps key-value nodes in a doubly linked list in insertion order. Iteration, equality, hashing
 * and string form all go through ForwardEntryIterator. Every iterator is recorded in a weak map,
 * so removals can notify iterators that are still alive.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {

	/**
	 * Uses only the keys, as a weak set of live iterators. Entries disappear once an iterator is
	 * no longer reachable.
	 */
	public final WeakHashMap iterators;
	public Node head;
	public Node tail;
	public int size;

	public LinkedEntryMap() {
		this.iterators = new WeakHashMap<>();
		this.size = 0;
	}

	/**
	 * Finds an entry by a linear scan from head using key.equals. It returns null when the key is
	 * absent.
	 */
	public Node findEntry(Object key) {
		Node cursor = this.head;
		while (cursor != null && !cursor.key.equals(key)) {
			cursor = cursor.next;
		}
		return cursor;
	}

	/**
	 * Returns the removed value, or null when the key is absent. A stored null value gives the
	 * same null result.
	 */
	public Object removeEntry(Object key) {
		Node entry = this.findEntry(key);
		if (entry == null) {
			return null;
		}
		this.size--;

		// let live iterators step past the removed node
		WeakHashMap wiSet = this.iterators;
		// Iterators are notified before the links are cut, while the node still knows its
		// neighbors.
		if (!wiSet.isEmpty()) {
			for (IteratorRemovalListener listener : (Set<IteratorRemovalListener>) wiSet.keySet()) {
				listener.onEntryRemoved(entry);
			}
		}

		Node prev = entry.prev;
		Node next = entry.next;
		if (prev != null) {
			prev.next = next;
		} else {
			this.head = next;
		}
		if (entry.next != null) {
			entry.next.prev = prev;
		} else {
			this.tail = prev;
		}
		// The removed node's links are cleared so it no longer points into the list.
		entry.next = null;
		entry.prev = null;
		return entry.value;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof LinkedEntryMap)) {
			return false;
		} else {
			LinkedEntryMap other = (LinkedEntryMap) o;
			// Maps of different sizes are unequal without iterating. Otherwise entries are
			// compared pairwise in list order, so the same entries in a different order are
			// unequal.
			if (this.size != other.size) {
				return false;
			} else {
				Iterator self = this.iterator();
				Iterator otherIt = other.iterator();
				ForwardEntryIterator s = (ForwardEntryIterator) self;
				ForwardEntryIterator o2 = (ForwardEntryIterator) otherIt;
				while (s.hasNext() && o2.hasNext()) {
					Map.Entry entry1 = (Map.Entry) s.next();
					Object e2 = o2.next();
					if (entry1 == null && e2 != null || entry1 != null && !entry1.equals(e2)) {
						return false;
					}
				}
				return !s.hasNext() && !o2.hasNext();
			}
		}
	}

	@Override
	public final int hashCode() {
		Iterator it = this.iterator();
		int h = 0;
		while (true) {
			ForwardEntryIterator i = (ForwardEntryIterator) it;
			if (!i.hasNext()) {
				return h;
			}
			// Sums the entry hashes, so the result does not depend on order. Two maps that are
			// unequal because of order can share a hash.
			h += ((Map.Entry) i.next()).hashCode();
		}
	}

	@Override
	public final Iterator iterator() {
		// Each call registers a new iterator that walks from head towards tail.
		ForwardEntryIterator it = new ForwardEntryIterator(this.head, this.tail, 0);
		this.iterators.put(it, Boolean.FALSE);
		return it;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		Iterator it = this.iterator();
		while (true) {
			ForwardEntryIterator i = (ForwardEntryIterator) it;
			if (!i.hasNext()) {
				break;
			}
			builder.append(((Map.Entry) i.next()).toString());
			// Puts a comma only between entries. For example, two entries print as "[a=1, b=2]",
			// assuming the usual Map.Entry string form.
			if (i.hasNext()) {
				builder.append(", ");
			}
		}
		builder.append("]");
		return builder.toString();
	}
}
