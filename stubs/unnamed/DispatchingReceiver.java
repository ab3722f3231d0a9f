// Stand-in for the library broadcast receivers that the decompiled code merged into one class named
// DispatchingReceiver, its kind choosing the receiver. The one the app's code names is kind 4,
// ExoPlayer's network-type receiver that unnamed.DeferredClickHandler registers for connectivity
// changes; nothing in the app creates that observer, so a broadcast changes nothing.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DispatchingReceiver extends BroadcastReceiver {

    public final Object target;
    public final int kind;

    public DispatchingReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
