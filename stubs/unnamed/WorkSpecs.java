// Stand-in for WorkManager's WorkSpecKt as the decompiled code names it (WorkSpecs): idOf(spec), the
// id of a work spec (its string form here). The served work-runtime runs its own processor, so
// nothing in the app creates one.
package unnamed;

public final class WorkSpecs {

    public static WorkId idOf(Object workSpec) {
        return new WorkId(String.valueOf(workSpec));
    }
}
