package unnamed

import android.os.Bundle

import java.io.Serializable

/**
 * [SerializableNavType] represents a [Serializable] type whose value is stored in a [Bundle].
 *
 * @param [type] The type of the parameter derived from [Serializable].
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
public open class SerializableNavType<T> : NavArgType<T> where T : Serializable {
    public val type: Class<T>

    public constructor(type: Class<T>) : super(true) {
        // A Class from Java or an unchecked cast can get past the compile-time bound. This check
        // rejects it at construction.
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        // Enums are rejected here and must use EnumType.
        require(!type.isEnum) {
            "$type is an Enum. You should use EnumType instead."
        }
        this.type = type
    }

    /**
     * Variant without the enum check that passes false to [NavArgType]; [marker] is not used.
     */
    public constructor(type: Class<T>, marker: Int) : super(false) {
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        this.type = type
    }

    final override fun readFrom(bundle: Bundle, key: String): T? {
        // The cast is unchecked, so a value of another type under this key is not caught here. A
        // missing key gives null.
        return bundle.get(key) as T?
    }

    override fun parseValue(value: String): T {
        // Always throws, so this type can never take a default value from a string.
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    final override fun writeTo(bundle: Bundle, key: String, value: T) {
        // Throws ClassCastException before anything is written, so the bundle never receives a
        // value of another type.
        type.cast(value)
        bundle.putSerializable(key, value)
    }

    public override fun typeName(): String = type.name

    /**
     * Only [type] is compared, so instances from either constructor are equal when they wrap the
     * same class. hashCode follows the same rule.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is SerializableNavType<*> -> {
                type == other.type
            }

            else -> false
        }
    }

    final override fun hashCode(): Int = type.hashCode()


}
