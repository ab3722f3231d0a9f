/*
 * Singleton codec that reads and writes Kotlin Int values through a Decoder and an encoder,
 * described by a primitive descriptor named kotlin.Int.
 */
package unnamed;

public final class IntSerializer
    implements CodecRegistry {

    public static final IntSerializer INSTANCE =
        new IntSerializer();
    public static final PrimitiveDescriptor descriptor =
        new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final Object deserialize(
        Decoder decoder
    ) {
        return Integer.valueOf(
            decoder.readInt()
        );
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(
        ScreenLifecycle encoder,
        Object value
    ) {
        // Any Number is accepted and narrowed with intValue, so a Double 3.9 is written as 3.
        int integerValue =
            ((Number)value).intValue();
        encoder.writeInt(integerValue);
    }
}
