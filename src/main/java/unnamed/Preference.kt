/*
 * An immutable record that pairs a string key with a nullable Long value.
 */
package unnamed

data class Preference(
    val key: String,
    val value: Long?
)
