/*
 * Holds one fixed key and value as a Map.Entry, with equality and hashing based on both; null keys
 * or values hash as 0.
 */
package unnamed

class ReadOnlyMapEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ReadOnlyMapEntry can compare equal.
        if (other !is ReadOnlyMapEntry<*, *>) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapEntry(key=$key, value=$value)"
    }
}
