// Stand-in for InMobi's internal class com.inmobi.media.Ff: only the type that unnamed.AlarmUpdateTask
// casts to. InMobi is not in this build.
package com.inmobi.media;

public class Ff {
}
