// Stand-in for InMobi's internal class com.inmobi.media.bo: only what unnamed.ActionDispatcher
// calls. That SDK is not in this build and none of its objects exist, so it does nothing.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.media.core.config.models.AdConfig;

public class bo {

    public static void a(AdConfig.WebAssetCacheConfig config, bo target, Context context) {
    }
}
