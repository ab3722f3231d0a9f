// Stand-in for InMobi's internal class com.inmobi.media.d: only the static hook b(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class d {

    public static Object b(Function0 target) {
        return null;
    }
}
