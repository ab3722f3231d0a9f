// Stand-in for WorkManager's ExecutionListener as the decompiled code names it (CompletionListener):
// told when a worker has run and whether it is to be rescheduled. The served work-runtime runs its
// own processor, so nothing in the app creates one.
package unnamed;

public interface CompletionListener {

    void onExecuted(WorkId id, boolean needsReschedule);
}
