// Stand-in for InMobi's internal class com.inmobi.media.sn: only the type that
// unnamed.CallbackRunner (last branch) casts to. InMobi is not in this build.
package com.inmobi.media;

public class sn {
}
