/*
 * Fans the onStart, onStop and onDestroy callbacks out to every registered LifecycleReceiver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleCallbacks {
    /**
     * WeakHashMap holds the keys weakly, so a listener nobody else references can drop out of the
     * set without being removed explicitly.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Walks the ArrayList that CollectionUtils.snapshot returns for the set rather than the
        // set itself. Every element must be a LifecycleReceiver, or the cast throws.
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleReceiver) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleReceiver) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleReceiver) it.next()).onStop();
        }
    }
}
