/*
 * Collects ints into a growable array and tracks how many are used; build copies only the first
 * size values into an IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends AbstractIntBuilder {

    public int[] values;
    public int size;

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        int[] arr = this.values;
        if (arr.length < capacity) {
            // Growth takes the larger of the request and double the current length: length 4 with
            // request 5 gives 8, while request 20 gives 20.
            int doubled = arr.length * 2;
            capacity = capacity < doubled ? doubled : capacity;
            this.values = Arrays.copyOf(arr, capacity);
        }

    }

    @Override
    public final Object build() {
        int[] arr = this.values;
        int end = this.size;
        int[] copy = Arrays.copyOf(arr, end);
        return new IntArrayValue(copy);
    }
}
