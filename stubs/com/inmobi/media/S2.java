// Stand-in for InMobi's internal class com.inmobi.media.S2: only the type that unnamed.BindingFactory
// (kind 9) casts to. InMobi is not in this build.
package com.inmobi.media;

public class S2 {
}
