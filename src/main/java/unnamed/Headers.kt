/*
 * Stores headers in one flat array, with each name at an even index and its value right after it.
 * Name lookups ignore case. get returns the last match, values returns every match in order, and
 * toMultimap groups the values under lowercased names. equals and hashCode compare the raw array,
 * so the order and letter case of names matter. toString masks the values of headers that
 * Hash.isSensitiveHeader flags.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

class Headers(val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {
    /**
     * Counts pairs, so an array of 6 entries gives 3.
     */
    val size: Int get() = namesAndValues.size / 2

    /** Returns the last value for the given name, ignoring case, or null. */
    operator fun get(name: String): String? {
        // Scans from the end in steps of 2. For ["A","1","a","2"], get("A") checks index 2 first
        // and returns "2".
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) return namesAndValues[i + 1]
        }
        return null
    }

    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    fun newBuilder(): okhttp3.Headers.Builder {
        val builder = okhttp3.Headers.Builder()
        // addUnsafeNonAscii copies each pair without rejecting non-ASCII characters in the value.
        for (i in 0 until size) builder.addUnsafeNonAscii(name(i), value(i))
        return builder
    }

    override fun equals(other: Any?): Boolean = other is Headers && namesAndValues.contentEquals(other.namesAndValues)

    override fun hashCode(): Int = namesAndValues.contentHashCode()

    override fun toString(): String = buildString {
        for (i in 0 until size) {
            val name = name(i)
            val value = value(i)
            append(name).append(": ")
                .append(if (Hash.isSensitiveHeader(name)) "██" else value).append("\n")
        }
    }

    /**
     * The list is allocated only on the first match. No match gives an empty list, and any list
     * returned is read-only.
     */
    fun values(name: String): List<String> {
        var result: MutableList<String>? = null
        for (i in 0 until size) {
            if (name.equals(name(i), ignoreCase = true)) {
                if (result == null) result = ArrayList(2)
                result += value(i)
            }
        }
        return if (result != null) {
            Collections.unmodifiableList(result)
        } else {
            emptyList()
        }
    }

    fun toMultimap(): Map<String, List<String>> {
        // The map sorts its keys ignoring case. Because names are also lowercased, "Accept" and
        // "accept" share the key "accept", and their values keep array order.
        val result = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until size) {
            val name = name(i).lowercase(Locale.US)
            val values = result.getOrPut(name) { mutableListOf() }
            values.add(value(i))
        }
        return result
    }

    override fun iterator(): Iterator<Pair<String, String>> {
        // Builds a fresh array of pairs at each call, so the iterator walks a snapshot.
        return Array(size) { name(it) to value(it) }.iterator()
    }
}
