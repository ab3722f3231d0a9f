/*
 * Array-backed circular queue whose elements array holds ints, objects, longs or pixel rows,
 * depending on which methods a caller uses; head, tail and mask are shared by all of them. The
 * no-argument constructor makes an eight-slot int array. The push methods double capacity when the
 * queue fills and unwrap the contents so head returns to 0. Callers must keep the element type
 * consistent with how elements was created, since each method casts it to its own array type.
 */
package unnamed;

public final class RingBuffer {
    public Object elements;
    public int head;
    public int mask;
    public int tail;

    /**
     * Leaves elements null and all indices at 0, so elements must be assigned before any method
     * runs.
     */
    public RingBuffer(int unused) {
    }

    public RingBuffer() {
        // Capacity must be a power of two so that mask = capacity − 1 wraps indices; 8 already is
        // one, so mask becomes 7.
        int capacity = 8;
        if (Integer.bitCount(8) != 1) {
            capacity = Integer.highestOneBit(8 - 1) << 1;
        }
        this.mask = capacity - 1;
        this.elements = new int[capacity];
    }

    public void pushInt(int value) {
        int[] values = (int[]) this.elements;
        int oldTail = this.tail;
        values[oldTail] = value;
        this.tail = this.mask & (oldTail + 1);
        int oldHead = this.head;
        // Buffer is full once the tail wraps around onto the head: double it.
        if (oldHead == this.tail) {
            int length = values.length;
            // headCount is the number of elements from head to the array's end. They go first in
            // the new array, and the wrapped prefix from 0 to head follows them. For example, with
            // length 8 and head 3, slots 3–7 land at 0–4 and slots 0–2 land at 5–7; tail becomes 8
            // and mask 15.
            int headCount = length - oldHead;
            int newCapacity = length << 1;
            // Doubling past 2^30 overflows to a negative size, which is reported instead of being
            // allocated.
            if (newCapacity >= 0) {
                int[] grown = new int[newCapacity];
                ArrayCopy.copyInts(0, oldHead, length, values, grown);
                int[] current = (int[]) this.elements;
                int currentHead = this.head;
                ArrayCopy.copyInts(headCount, 0, currentHead, current, grown);
                this.elements = grown;
                this.head = 0;
                this.tail = length;
                this.mask = newCapacity - 1;
                return;
            }
            ErrorLogger.capacityError("Max array capacity exceeded");
        }
    }

    public void pushObject(QueueEntry entry) {
        Object[] values = (Object[]) this.elements;
        int oldTail = this.tail;
        values[oldTail] = entry;
        this.tail = this.mask & (oldTail + 1);
        int oldHead = this.head;
        // Buffer is full once the tail wraps around onto the head: double it.
        if (oldHead == this.tail) {
            int length = values.length;
            int headCount = length - oldHead;
            int newCapacity = length << 1;
            if (newCapacity >= 0) {
                Object[] grown = new Object[newCapacity];
                ArrayCopy.copyObjects((Object[]) this.elements, 0, grown, oldHead, length);
                Object[] current = (Object[]) this.elements;
                int currentHead = this.head;
                ArrayCopy.copyObjects(current, headCount, grown, 0, currentHead);
                this.elements = grown;
                this.head = 0;
                this.tail = length;
                this.mask = newCapacity - 1;
                return;
            }
            ErrorLogger.capacityError("Max array capacity exceeded");
        }
    }

    /**
     * Returns the element at head without removing it; elements must be a PixelRow array.
     */
    public PixelRow peek() {
        return ((PixelRow[]) this.elements)[this.head];
    }

    public byte[][] expandPixels(int scale, int rowLength) {
        // Here tail and mask are used as counts: each source row is repeated rowLength times and
        // each pixel scale times. For example, tail 2 and rowLength 3 give 6 output rows, with
        // source row 0 filling outputs 5, 4 and 3, so row order is reversed.
        int rowCount = this.tail * rowLength;
        byte[][] rows = new byte[rowCount][this.mask * scale];
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int targetIndex = (rowCount - rowIndex) - 1;
            byte[] pixels = ((PixelRow[]) this.elements)[rowIndex / rowLength].pixels;
            int length = pixels.length * scale;
            byte[] row = new byte[length];
            for (int j = 0; j < length; j++) {
                row[j] = pixels[j / scale];
            }
            rows[targetIndex] = row;
        }
        return rows;
    }

    public long popLong() {
        // tail acts as the element count here; when it is 0 the queue is empty and throwEmpty is
        // called.
        if (this.tail != 0) {
            long[] values = (long[]) this.elements;
            int oldHead = this.head;
            long value = values[oldHead];
            this.head = (oldHead + 1) & this.mask;
            this.tail--;
            return value;
        }
        ThrowHelper.throwEmpty();
        return 0L;
    }
}
