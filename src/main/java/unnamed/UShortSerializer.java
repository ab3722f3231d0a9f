/*
 * Serializes an unsigned-short wrapper as an inline value named "kotlin.UShort", writing and
 * reading its raw short through inline views of the encoder and decoder. One shared instance and
 * one descriptor are created when the class loads.
 */
package unnamed;

public final class UShortSerializer implements KSerializer {

    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final InlineSerialDescriptor descriptor;

    static {
        descriptor = CoroutineScopeFactory.createDescriptor(UShortTypeFactory.INSTANCE, "kotlin.UShort");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short real = ((UShortValue) obj).value;
        // The stored short is written as is, with no widening; deserialize rebuilds the wrapper
        // from the same bits.
        encoder.encodeInline(descriptor).encodeShort(real);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.decodeInline(descriptor).decodeShort());
    }
}
