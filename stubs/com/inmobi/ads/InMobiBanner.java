// Stand-in for InMobi's com.inmobi.ads.InMobiBanner: only the static hook a(banner, bytes) that
// unnamed.CallbackRunner (type 14) calls. InMobi is not in this build and the app shows no InMobi
// banner, so it does nothing.
package com.inmobi.ads;

public class InMobiBanner {

    public static void a(InMobiBanner banner, byte[] response) {
    }
}
