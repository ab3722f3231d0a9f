// Stand-in for InMobi's internal class com.inmobi.media.La: only the static hook that
// unnamed.TaggedLambda (tag 14) calls. That SDK is not in this build and none of its objects exist,
// so the hook does nothing.
package com.inmobi.media;

public class La {

    public static void a(La target, I2 item) {
    }
}
