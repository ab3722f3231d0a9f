// Stand-in for Glide's LruCache-backed model cache as the decompiled code names it (CapacityPool):
// the number of entries it keeps. Nothing in the app creates one.
package unnamed;

public final class CapacityPool {

    public final int capacity;

    public CapacityPool(int capacity) {
        this.capacity = capacity;
    }
}
