/*
 * Exposes a HashStorage's key/value pairs as a mutable set of entries. Lookups and removals go
 * straight to the storage through indexOf, values and removeAt, while adding throws
 * UnsupportedOperationException. remove, removeAll and retainAll call checkMutable before touching
 * anything, and iteration is delegated to HashStorageIterator starting at index 0.
 */
package unnamed

// Entry set view backed by a [HashStorage]; entries cannot be added through it.
class HashMapEntrySet(val map: HashStorage) : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?> >() {
    override val size: Int get() = map.size

    override fun clear() {
        map.clear()
    }

    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean = map.containsAllKeys(elements)

    override fun contains(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        val index = map.indexOf(element.key)
        if (index < 0) return false
        // An entry is contained only when its key exists and the stored value equals the entry's
        // value; a key match alone is not enough.
        return map.values!![index] == element.value
    }

    override fun remove(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        map.checkMutable()
        val index = map.indexOf(element.key)
        if (index < 0) return false
        // A key present with a different value leaves the storage untouched and returns false.
        if (map.values!![index] != element.value) return false
        map.removeAt(index)
        return true
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        map.checkMutable()
        // After the mutability check, the inherited implementation does the removal.
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        map.checkMutable()
        return super.retainAll(elements)
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> = HashStorageIterator(map, 0)

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
