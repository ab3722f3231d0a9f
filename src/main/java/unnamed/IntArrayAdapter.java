/*
 * Serializes arrays of unsigned ints by pairing each int slot with the element serializer passed
 * in; INSTANCE uses UnsignedIntSerializer. Reading fills a growable builder one inline element at
 * a time. Writing emits the first size ints of the array's storage in index order.
 */
package unnamed;

/** Reads and writes arrays of unsigned ints one inline element at a time. */
public final class IntArrayAdapter extends ArrayCodecBase {

    public static final IntArrayAdapter INSTANCE;

    static {
        INSTANCE = new IntArrayAdapter(UnsignedIntSerializer.INSTANCE);
    }

    public IntArrayAdapter(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int arrayLength(Object array) {
        return ((UnsignedIntArray) array).storage.length;
    }

    @Override
    public final void readElement(CompositeReader reader, int index, Object builder) {
        UnsignedIntArrayBuilder arrayBuilder = (UnsignedIntArrayBuilder) builder;
        int value = reader.readInlineElement(this.descriptor, index).readInt();
        ArrayBuilderBase.ensureRoom(arrayBuilder);
        // Room is ensured first, so position indexes a free slot when the value is stored.
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final Object mapToBuilder(Object array) {
        int[] storage = ((UnsignedIntArray) array).storage;
        UnsignedIntArrayBuilder builder = new UnsignedIntArrayBuilder();
        // The builder starts on the array's own storage with position at its end, so elements read
        // next are appended after the existing ones.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new UnsignedIntArray(new int[0]);
    }

    @Override
    public final void writeContent(CompositeWriter writer, Object array, int size) {
        int[] storage = ((UnsignedIntArray) array).storage;
        // Only the first size ints are written. If size exceeds storage.length, the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            ValueWriter elementWriter = writer.writeInlineElement(this.descriptor, index);
            int value = storage[index];
            elementWriter.writeInt(value);
        }
    }
}
