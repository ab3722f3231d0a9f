// Stand-in for ironSource's internal class com.ironsource.K2: only the static l(k2, a, g) that
// unnamed.MultiCallback calls. ironSource is not in this build and none of its objects exist, so it
// gives nothing.
package com.ironsource;

public class K2 {

    public static z l(K2 target, A first, G second) {
        return null;
    }
}
