// Stand-in for AppMetrica's internal class io.appmetrica.analytics.impl.b0: only what
// unnamed.ActionDispatcher calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public class b0 {

    public static void a(b0 target, Context context, AppMetricaLibraryAdapterConfig config) {
    }
}
