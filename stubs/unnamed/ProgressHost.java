// Stand-in for a library view, not named in the decompiled code, whose lambda
// unnamed.DispatchingFunction0 (kind 14) runs to show its progress, under the name ProgressHost.
// Nothing in the app creates one.
package unnamed;

public interface ProgressHost {

    ProgressState progressState();
}
