// Stand-in for WorkManager's WorkerWrapper as the decompiled code names it (WorkWrapper): only the
// work spec it runs. The served work-runtime runs its own processor, so nothing in the app creates
// one.
package unnamed;

public final class WorkWrapper {

    public Object workSpec;
}
