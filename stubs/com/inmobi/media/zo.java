// Stand-in for InMobi's internal class com.inmobi.media.zo: only the type that
// unnamed.CallbackRunner (type 0) casts to. InMobi is not in this build.
package com.inmobi.media;

public class zo {
}
