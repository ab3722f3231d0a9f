// Stand-in for InMobi's internal class com.inmobi.media.fd: only the static hook a(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class fd {

    public static Object a(fd target) {
        return null;
    }
}
