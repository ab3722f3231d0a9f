/*
 * Describes a navigation argument that is an array of one Parcelable class, stored in and read
 * from a Bundle as a parcelable array, with no string default allowed.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayNavType(type: Class<*>) : NavArgType(true) {
    val arrayClass: Class<*>

    init {
        // Types that do not implement Parcelable are rejected when the object is built.
        if (!Parcelable::class.java.isAssignableFrom(type)) {
            throw IllegalArgumentException("$type does not implement Parcelable.")
        }
        // Resolve the array class whose elements are of the given type
        arrayClass = try {
            // This builds the JVM array descriptor, so a class named p.Team gives [Lp.Team;, and
            // that name is also what typeName returns.
            Class.forName("[L${type.name};")
        } catch (e: ClassNotFoundException) {
            // A missing array class is rethrown as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }

    override fun readFrom(bundle: Bundle, key: String): Any? =
        bundle.get(key) as Array<Parcelable>?

    override fun typeName(): String = arrayClass.name

    /**
     * This throws on every call, so the type cannot be given a default value parsed from a string.
     */
    override fun parseValue(value: String): Any =
        throw UnsupportedOperationException("Arrays don't support default values.")

    override fun writeTo(bundle: Bundle, key: String, value: Any?) {
        // cast throws ClassCastException when the array's runtime type is not arrayClass, so a
        // mismatched array is never stored, while null passes through.
        val array = value as Array<Parcelable>?
        arrayClass.cast(array)
        bundle.putParcelableArray(key, array)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same class, not a subclass, plus the same arrayClass, and
        // hashCode uses only arrayClass so the two agree.
        if (other == null || ParcelableArrayNavType::class.java != other.javaClass) return false
        other as ParcelableArrayNavType
        return arrayClass == other.arrayClass
    }

    override fun hashCode(): Int = arrayClass.hashCode()
}
