// Stand-in for Firebase Crashlytics' breadcrumb handler as the decompiled code names it
// (BreadcrumbReceiver): the core it logs into. Nothing in the app creates one.
package unnamed;

public final class BreadcrumbReceiver {

    public CrashReporterCore core;
}
