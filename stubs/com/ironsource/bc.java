// Stand-in for ironSource's internal class com.ironsource.bc: only the static hook that
// unnamed.MultiPurposeCallback calls. That SDK is not in this build and none of its objects exist,
// so it gives nothing.
package com.ironsource;

public class bc {

    public static z l(bc target, A first, G second) {
        return null;
    }
}
