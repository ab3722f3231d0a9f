// Stand-in for Firebase Crashlytics' system clock as the decompiled code names it (ClockSource):
// SYSTEM, the wall clock. Nothing in the app creates one.
package unnamed;

public final class ClockSource {

    public static final ClockSource SYSTEM = new ClockSource();

    public long now() {
        return System.currentTimeMillis();
    }
}
