// Stand-in for InMobi's internal class com.inmobi.media.Hc: only the static hooks a(...) that
// unnamed.AlarmUpdateTask (kinds 10-12) calls. InMobi is not in this build and the app shows no
// InMobi native ad, so they do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public class Hc {

    public static void a(Hc owner, AdMetaInfo info, InMobiNative ad) {
    }

    public static void a(Hc owner, InMobiAdRequestStatus status, InMobiNative ad) {
    }

    public static void a(Hc owner, gk response, InMobiNative ad) {
    }
}
