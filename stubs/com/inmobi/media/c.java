// Stand-in for InMobi's internal class com.inmobi.media.c: only the static hook that
// unnamed.CallbackRunner (type 26) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

public class c {

    public static void a(c target, s5 event) {
    }
}
