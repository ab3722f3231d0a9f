// Stand-in for InMobi's internal class com.inmobi.media.m4: only the type that unnamed.TaggedLambda
// (tag 5) casts to. InMobi is not in this build.
package com.inmobi.media;

public class m4 {
}
