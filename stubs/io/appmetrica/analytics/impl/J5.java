// Stand-in for AppMetrica's internal class io.appmetrica.analytics.impl.J5: only the static hook
// a(j5) that unnamed.MultiCallback calls. AppMetrica is not in this build and none of its objects
// exist, so it does nothing.
package io.appmetrica.analytics.impl;

public class J5 {

    public static void a(J5 target) {
    }
}
