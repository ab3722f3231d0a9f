// Stand-in for InMobi's com.inmobi.ads.InMobiNative: only the type that unnamed.AlarmUpdateTask (kinds 10-12)
// casts to. InMobi is not in this build.
package com.inmobi.ads;

public class InMobiNative {
}
