// Stand-in for Firebase Crashlytics' breadcrumb source and analytics event receiver as the
// decompiled code names it (BreadcrumbHandler), which unnamed.SwitchDelegate implements: takes the
// receiver of breadcrumbs and logs analytics events as breadcrumbs.
package unnamed;

import android.os.Bundle;

public interface BreadcrumbHandler {

    void setBreadcrumbReceiver(BreadcrumbReceiver receiver);

    void logBreadcrumb(Bundle bundle, String eventName);
}
