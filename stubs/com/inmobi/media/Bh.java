// Stand-in for InMobi's internal class com.inmobi.media.Bh: only the static hook a(set, m4) that
// unnamed.TaggedLambda (tag 5) calls. InMobi is not in this build and none of its objects exist, so
// it does nothing.
package com.inmobi.media;

import java.util.Set;

public class Bh {

    public static void a(Set<?> set, m4 item) {
    }
}
