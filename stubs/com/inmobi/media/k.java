// Stand-in for InMobi's internal class com.inmobi.media.k: only the type that unnamed.CallbackRunner
// (type 27) casts to. InMobi is not in this build.
package com.inmobi.media;

public class k {
}
