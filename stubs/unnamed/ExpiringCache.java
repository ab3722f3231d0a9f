// Stand-in for Google's time-limited cache as the decompiled code names it (ExpiringCache): the
// clock its entries expire by. Nothing in the app creates one.
package unnamed;

public final class ExpiringCache {

    public final ClockSource clock;

    public ExpiringCache(ClockSource clock) {
        this.clock = clock;
    }
}
