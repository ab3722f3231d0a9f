// Stand-in for Firebase Crashlytics' CrashlyticsCore as the decompiled code names it
// (CrashReporterCore): its start time and controller. Nothing in the app creates one.
package unnamed;

public final class CrashReporterCore {

    public long startTime;
    public CrashReportController controller;
}
