// Stand-in for InMobi's internal class com.inmobi.media.wj: only the static hook that
// unnamed.ClickDispatcher2 (last branch) calls. That SDK is not in this build and none of its
// objects exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;
import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class wj {

    public static void a(wj target, Image image, View view) {
    }
}
