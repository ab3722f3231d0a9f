/*
 * Runnable that, when run, hands its stored za request to a static method of its Ca: kind 0 calls
 * Ca.c and any other kind calls Ca.r.
 */
package unnamed;

import com.ironsource.Ca;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;

    public DispatchRunnable2(Ca owner, com.ironsource.za request, int kind) {
        this.kind = kind;
        this.target = owner;
        this.arg = request;
    }

    public final Ca target;
    public final com.ironsource.za arg;

    @Override
    public final void run() {
        com.ironsource.za request = this.arg;
        Ca dispatcher = this.target;
        switch (this.kind) {
            case 0:
                Ca.c(dispatcher, request);
                break;
            default:
                Ca.r(dispatcher, request);
                break;
        }
    }
}
