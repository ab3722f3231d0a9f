// Stand-in for InMobi's internal class com.inmobi.media.ci: only the type that unnamed.AlarmUpdateTask
// casts to. InMobi is not in this build.
package com.inmobi.media;

public class ci {
}
