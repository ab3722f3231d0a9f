/*
 * Codes strings. serialize writes the value with encodeString, and deserialize reads one back with
 * decodeString. Both share a primitive STRING descriptor named "kotlin.String", and INSTANCE is
 * the shared object.
 */
package unnamed;

public final class StringSerializer implements CodecRegistry {
	public static final StringSerializer INSTANCE = new StringSerializer();

	public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);

	@Override
	public final void serialize(ScreenLifecycle encoder, Object value) {
		// A value that is not a String throws ClassCastException here.
		String string = (String) value;
		encoder.encodeString(string);
	}

	@Override
	public final Descriptor getDescriptor() {
			return DESCRIPTOR;
	}

	@Override
	public final Object deserialize(Decoder decoder) {
			return decoder.decodeString();
	}
}
