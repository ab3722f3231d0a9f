/*
 * Describes navigation argument types. Each type has a name, a flag for whether null is allowed,
 * and methods to parse a value from a string, format it back and store it in or read it from a
 * Bundle. The shared constants are built from two concrete subclasses, each given a nullable flag
 * and an integer selector.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavArgType {

	/**
	 * Among the value-based constants, only this one allows null. Every reference-based constant
	 * is created with nullable set to true.
	 */
	public static final ValueArgType NULLABLE_STRING_ARG = new ValueArgType(true, 5);

	public static final ValueArgType STRING_ARG = new ValueArgType(false, 2);
	public static final ReferenceArgType STRING_ARRAY_ARG = new ReferenceArgType(true, 4);
	public static final ValueArgType INT_ARG = new ValueArgType(false, 1);
	public static final ReferenceArgType INT_ARRAY_ARG = new ReferenceArgType(true, 7);
	public static final ValueArgType LONG_ARG = new ValueArgType(false, 3);
	public static final ReferenceArgType LONG_ARRAY_ARG = new ReferenceArgType(true, 6);
	public static final ReferenceArgType FLOAT_ARG = new ReferenceArgType(true, 3);
	public static final ReferenceArgType FLOAT_ARRAY_ARG = new ReferenceArgType(true, 5);
	public static final ValueArgType BOOL_ARG = new ValueArgType(false, 0);
	public static final ReferenceArgType BOOL_ARRAY_ARG = new ReferenceArgType(true, 2);
	public static final ReferenceArgType SERIALIZABLE_ARRAY_ARG = new ReferenceArgType(true, 0);
	public static final ReferenceArgType SERIALIZABLE_ARG = new ReferenceArgType(true, 1);
	public static final ReferenceArgType PARCELABLE_ARRAY_ARG = new ReferenceArgType(true, 8);
	public static final ReferenceArgType PARCELABLE_ARG = new ReferenceArgType(true, 9);
	public static final ValueArgType DOUBLE_ARG = new ValueArgType(false, 4);
	
	/**
	 * Tells whether null is accepted as a value of this type.
	 */
	public final boolean nullable;
	
	public NavArgType(boolean isNullableAllowed) {
		this.nullable = isNullableAllowed;
	}
	
	public abstract String typeName();
	
	/**
	 * By default ignores the previous value and parses the string alone. Subclasses may override
	 * this to combine the two.
	 */
	public Object readWithDefault(Object previousValue, String key) {
		return parseValue(key);
	}
	
	public abstract Object parseValue(String arg);

	/**
	 * Formats with String.valueOf, so a null argument becomes "null".
	 */
	public String valueToString(Object arg) {
		return String.valueOf(arg);
	}

	public abstract void writeTo(Bundle bundle, String key, Object arg);

	public abstract Object readFrom(Bundle bundle, String key);

	/**
	 * Prints the type name, so logs and error text show the argument type.
	 */
	@Override
	public final String toString() {
		return typeName();
	}

}
