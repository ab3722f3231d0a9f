/*
 * Handles a type that has no values. It exposes a shared descriptor, and both deserialize and
 * serialize always throw SerializationError.
 */
package unnamed;

public final class NothingSerializer implements CodecRegistry {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Void value = (Void) obj;
        // A null value makes getClass throw NullPointerException before the SerializationError is
        // reached.
        value.getClass();
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }
}
