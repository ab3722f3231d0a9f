// Stand-in for InMobi's internal class com.inmobi.media.B1: only the static hook a(info) that
// unnamed.MappingFunction (case 6) calls. InMobi is not in this build, so it gives nothing.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class B1 {

    public static Object a(AppSetIdInfo info) {
        return null;
    }
}
