/*
 * Wraps a callback and a target so they can be run later as a Runnable. The kind value picks one
 * of three static handlers: 0 and 1 each select their own handler, and every other value falls to
 * the default branch. The same pair is passed on every run.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final com.inmobi.media.jh target;

    public CallbackRunnable(int kind, com.inmobi.media.jh target, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.inmobi.media.fh.a(this.callback, this.target);
                return;
            case 1:
                com.inmobi.media.jh.a(this.callback, this.target);
                return;
            default:
                com.inmobi.media.jh.b(this.callback, this.target);
                return;
        }
    }
}
