// Stand-in for the Facebook SDK's internal com.facebook.appevents.codeless.CodelessManager: only the
// static hook b(settings, appId) that unnamed.TaskDispatcher calls on a shake. The Facebook SDK is
// not in this build and codeless indexing never starts, so it does nothing.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public class CodelessManager {

    public static void b(FetchedAppSettings settings, String applicationId) {
    }
}
