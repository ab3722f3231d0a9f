// Stand-in for InMobi's internal class com.inmobi.media.Q5: only the static hook that
// unnamed.TaggedLambda (tag 25) calls. That SDK is not in this build and none of its objects exist,
// so the hook does nothing.
package com.inmobi.media;

import org.json.JSONObject;

public class Q5 {

    public static void a(Q5 target, JSONObject json) {
    }
}
