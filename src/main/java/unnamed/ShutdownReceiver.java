/*
 * Broadcast receiver that calls initialize() on every ReceiverHolder in ReceiverHolder.INSTANCES
 * while holding ReceiverHolder.LOCK, then unregisters itself so it handles only one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference instance;
    public final Context context;

    static {
        instance = new AtomicReference<>();
    }

    public ShutdownReceiver(final Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        synchronized (ReceiverHolder.LOCK) {
            final Iterator<ReceiverHolder> iterator = (Iterator<ReceiverHolder>)ReceiverHolder.INSTANCES.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().initialize();
            }
        }
        // Unregistering uses the context stored at construction, not the one passed in, so the
        // receiver must have been registered through that same context.
        this.context.unregisterReceiver((BroadcastReceiver)this);
    }
}
