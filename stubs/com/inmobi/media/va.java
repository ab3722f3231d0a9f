// Stand-in for InMobi's internal class com.inmobi.media.va: only the static hook a(owner, request,
// response) that unnamed.AlarmUpdateTask (default kind) calls. InMobi is not in this build, so it
// does nothing.
package com.inmobi.media;

public class va {

    public static void a(va owner, Ff request, ci response) {
    }
}
