/*
 * Extends pb3 and overrides s() to return a fixed Firebase Performance key string.
 */
package unnamed;

public final class dg0 extends pb3 {
    public static dg0 n;

    @Override
    public final String s() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
