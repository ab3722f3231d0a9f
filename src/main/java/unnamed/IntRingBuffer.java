/*
 * Integer ring buffer flow whose current value is the newest stored slot. Reads and increments
 * both lock on the instance.
 */
package unnamed;

public final class IntRingBuffer extends RingBufferFlow implements ValueSource {
    public final void addToLast(int delta) {
        synchronized (this) {
            Object[] items = this.buffer;
            // The index reduces to replayCount + queueSize() - 1, wrapped by the mask; for
            // example, position 9 in an 8-slot buffer reads slot 1. The read and the offer share
            // one lock, so concurrent adds are not lost.
            offer(((Number) items[((((int) (replayCount + (queueSize() - headIndex))) + ((int) headIndex)) - 1) & (items.length - 1)]).intValue() + delta);
        }
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] items = this.buffer;
            value = ((Number) items[((((int) (replayCount + (queueSize() - headIndex))) + ((int) headIndex)) - 1) & (items.length - 1)]).intValue();
        }
        return value;
    }

    public IntRingBuffer(int replay, int extraCapacity, OverflowPolicy overflowPolicy) {
        super(replay, extraCapacity, overflowPolicy);
    }
}
