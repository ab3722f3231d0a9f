/*
 * Encodes and decodes byte arrays one element at a time for the codec framework. Reading appends
 * each decoded byte to a growable ByteSink builder, and writing emits the first size bytes of an
 * array one by one. toBuilder wraps an existing array so that further reads extend it. One shared
 * instance is built when the class loads, against ByteCodecRegistry.INSTANCE.
 */
package unnamed;

public final class ByteArrayCoder extends ArrayCodecBase {
   public static final ByteArrayCoder instance;

   static {
      ByteElementCoder elementCoder = ByteElementCoder.INSTANCE;
      // getClass() here serves only as a null check on the element coder, and it runs before the
      // shared instance is created.
      elementCoder.getClass();
      instance = new ByteArrayCoder(ByteCodecRegistry.INSTANCE);
   }

   public ByteArrayCoder(CodecRegistry registry) {
      super(registry);
   }

   @Override
   public final int collectionSize(Object array) {
      byte[] bytes = (byte[])array;
      bytes.getClass();
      return bytes.length;
   }

   @Override
   public final void readElement(ReaderInput input, int index, Object builder) {
      ByteSink sink = (ByteSink)builder;
      sink.getClass();
      byte value = input.readByte(descriptor, index);
      // The buffer is grown before the store, so the indexed write at size cannot run past the end
      // of the array.
      BuilderSupport.ensureExtraCapacity(sink);
      sink.buffer[sink.size++] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      byte[] bytes = (byte[])array;
      bytes.getClass();
      ByteSink sink = new ByteSink();
      // The sink takes the caller's array as its own buffer, with size set to the full length, so
      // appends continue after the last existing byte.
      sink.buffer = bytes;
      sink.size = bytes.length;
      sink.ensureCapacity(10);
      return sink;
   }

   @Override
   public final Object empty() {
      return new byte[0];
   }

   @Override
   public final void writeContent(Disposable output, Object array, int size) {
      byte[] bytes = (byte[])array;
      output.getClass();
      bytes.getClass();

      // Only indices below size are written; a size larger than the array length makes the
      // indexing throw.
      for(int index = 0; index < size; ++index) {
         output.writeByte(descriptor, index, bytes[index]);
      }

   }
}
