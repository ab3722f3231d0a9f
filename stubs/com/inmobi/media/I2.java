// Stand-in for InMobi's internal class com.inmobi.media.I2: only the type that unnamed.TaggedLambda
// (tag 14) and unnamed.MappingFunction cast to. InMobi is not in this build.
package com.inmobi.media;

public class I2 {
}
