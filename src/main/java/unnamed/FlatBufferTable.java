package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffers table (as emoji2's metadata is stored): its buffer, its start, where a field is. */
public class FlatBufferTable {
   public ByteBuffer buffer;
   public int position;

   /** The field's offset from the table's start, read from the table's vtable; 0 when absent. */
   public int fieldOffset(int vtableOffset) {
      int vtable = position - buffer.getInt(position);
      return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
   }
}
