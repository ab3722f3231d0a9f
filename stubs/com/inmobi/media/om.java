// Stand-in for InMobi's internal class com.inmobi.media.om: only the type that
// unnamed.ClickDispatcher (case 11) casts to. InMobi is not in this build and no om exists.
package com.inmobi.media;

public class om {
}
