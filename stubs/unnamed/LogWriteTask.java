// Stand-in for Firebase Crashlytics' log-writing task as the decompiled code names it
// (LogWriteTask): writes one timestamped message to the controller's log; with no log file here, it
// keeps the line. Nothing in the app creates one.
package unnamed;

public final class LogWriteTask implements Runnable {

    public final CrashReportController controller;
    public final long timestamp;
    public final String message;
    public String written;

    public LogWriteTask(CrashReportController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        written = timestamp + " " + message;
    }
}
