// Stand-in for WorkManager's WorkGenerationalId as the decompiled code names it (WorkId): a work
// spec's id. The served work-runtime runs its own processor, so nothing in the app creates one.
package unnamed;

public final class WorkId {

    public final String id;

    public WorkId(String id) {
        this.id = id;
    }
}
