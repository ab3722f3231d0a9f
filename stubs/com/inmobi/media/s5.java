// Stand-in for InMobi's internal class com.inmobi.media.s5: only the type that
// unnamed.CallbackRunner (type 26) casts to. InMobi is not in this build.
package com.inmobi.media;

public class s5 {
}
