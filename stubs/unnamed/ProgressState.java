// Stand-in for the progress state of a ProgressHost (unnamed.DispatchingFunction0, kind 14): its
// visibility and progress and the update that applies them.
package unnamed;

public final class ProgressState {

    public int visibility;
    public int progress;
    public int updates;

    public void update(int value) {
        updates++;
    }
}
