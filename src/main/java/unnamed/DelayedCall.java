/*
 * Runnable that delivers a stored long when run. Mode 0 passes the target and value to Za.p; any
 * other mode casts the target to yads.cl and calls a(value), so the target's type must match the
 * mode.
 */
package unnamed;

import com.ironsource.Za;

public final class DelayedCall implements Runnable {

    public final int mode;
    public final Object target;
    public final long value;

    public DelayedCall(Object target, long value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        long value = this.value;
        Object target = this.target;
        switch (mode) {
            case 0:
                Za.p((Za) target, value);
                break;
            default:
                ((yads.cl) target).a(value);
                break;
        }
    }
}
