// Stand-in for a library lifecycle observer, not named in the decompiled code, that
// unnamed.CaseDispatchFunction (case 17) adds to an owner under the name ScreenLifecycleObserver.
// Nothing in the app reaches that case, so it reacts to no event.
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class ScreenLifecycleObserver implements LifecycleEventObserver {

    public final LifecycleOwner owner;
    public final int kind;

    public ScreenLifecycleObserver(LifecycleOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
