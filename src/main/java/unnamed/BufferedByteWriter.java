package unnamed;

import java.util.Arrays;

/** Collects bytes while started; in mode 2 the buffer slot holds another object instead. */
public final class BufferedByteWriter{
    public boolean started;
    public boolean finished;
    public int position;
    public final int mode;
    public int total;
    public Object buffer;

    public BufferedByteWriter(int total, int mode) {
        this.mode = mode;
        this.total = total;
        // Both modes start with a 131-byte buffer whose third byte is 1; validate places writing
        // after the first three bytes.
        if(mode == 1)
        {
            this.buffer= new byte[131];
            ((byte[])buffer)[2]= 1;
        }
        else
        {
            this.buffer= new byte[131];
            ((byte[])buffer)[2]= 1;
        }
    }

    /** Appends {@code source} from {@code offset} (inclusive) up to index {@code length} (exclusive) while started. */
    public void write(byte[] source, int offset, int length) {
           if (started) {
               // length is an end index, not a count: offset 2 and length 5 copy 3 bytes.
               int newLength = length - offset;
               byte[] b = (byte[]) buffer;
               int currLength = b.length;
               int requiredLength = position + newLength;
               if (currLength < requiredLength) {
                   // Grows to twice the required size, so copies stay rare: position 130 plus 10
                   // bytes needs 140 and allocates 280.
                   int newSize = requiredLength * 2;
                   buffer = Arrays.copyOf(b, newSize);
               }
               System.arraycopy(
                       source, offset, (byte[]) buffer, position, newLength);
               position += newLength;
           }
       }

    /**
     * If started, moves the position back by {@code size}, stops and marks as finished; returns whether it did.
     */
    public boolean rewindBy(int size) {
        if (started) {
            // Nothing here keeps the position non-negative, so size should not exceed the bytes
            // written.
            position -= size;
            started = false;
            finished = true;
            return true;
        }
        return false;
    }

    /**
     * Adds {@code size} to the total; a positive size sets the started flag.
     */
    public void advance(int size) {
        started |= size > 0;
        total += size;
    }

    /** Clears the started and finished flags. */
    public void reset() {
        started = false;
        finished = false;
    }

    /**
     * Requires that it is not started, then starts only if {@code size} equals the total.
     */
    public void validate(int size) {
        if (mode == 0) {
            gc0.n(!started);
        } else {
            e3.h(!started);
        }
        // Starts only when size equals the accumulated total; each start resets position to 3,
        // discarding bytes written before.
        started = size == total;
        if (started)
        {
            position=3;
            finished = false;
        }
    }

    /**
     * Here buffer holds the payload, not bytes, and total is 0.
     */
    public BufferedByteWriter(y75 payload) {
        this.mode = 2;
        this.buffer = payload;
    }

}
