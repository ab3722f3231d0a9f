// Stand-in for Play services' com.google.android.gms.common.util.PlatformVersion: only isAtLeastO(),
// whether the device runs Android 8.0 (API 26) or later.
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
