/*
 * Serializer for short arrays. Reading appends decoded elements into a growable ShortArrayBuffer,
 * writing encodes the first size elements in index order, and empty supplies a zero-length array.
 * One shared INSTANCE uses ShortElementSerializer for the elements.
 */
package unnamed;

/**
 * Reads and writes short arrays.
 */
public final class ShortArrayCodec extends ArrayCodecBase {
    public static final ShortArrayCodec INSTANCE;

    @Override
    public final int collectionSize(Object collect) {
        return ((short[]) collect).length;
    }

    @Override
    public final Object toBuilder(Object collect) {
        short[] result = (short[]) collect;

        ShortArrayBuffer buffer = new ShortArrayBuffer();
        buffer.array = result;
        // Position starts at the array's length, so decoded elements are appended after the
        // existing ones.
        buffer.position = result.length;
        buffer.ensureCapacity(10);

        return buffer;
    }

    @Override
    public final void readElement(ReaderInput decoder, int index, Object builder) {
        ShortArrayBuffer buffer = (ShortArrayBuffer) builder;

        short element = decoder.decodeShortElement(descriptor, index);
        // Capacity is ensured before the write at position, which then advances by one.
        ArrayBuilderBase.ensureCapacityDefault(buffer);
        buffer.array[buffer.position++] = element;
    }

    @Override
    public final void writeContent(Disposable encoder, Object collect, int size) {
        short[] content = (short[]) collect;
        // A size larger than content.length makes the loop throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; ++i) {
            encoder.encodeShortElement(descriptor, i, content[i]);
        }
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    public ShortArrayCodec(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    static {
        INSTANCE = new ShortArrayCodec(ShortElementSerializer.INSTANCE);
    }
}
