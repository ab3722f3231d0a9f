/*
 * Pairs a Handler with an ht0; both are final, while the running flag starts false and can change.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCallbackPair
{
    public final Handler handler;
    public final ht0 executor;
    public boolean running;
    
    public HandlerCallbackPair(final Handler handler, final ht0 executor) {
        this.handler = handler;
        this.executor = executor;
    }
}
