/*
 * Adapter for two callback interfaces that each pass their argument, the first after casting it to
 * String, to the same static helper together with the held callback.
 */
package unnamed;

public final class ForwardingCallback2 implements yads.vp2, yads.up2 {
    public final yads.dw1 callback;

    public ForwardingCallback2(yads.dw1 callback) {
        this.callback = callback;
    }

    @Override // yads.vp2
    public final void a(Object text) {
        yads.ew1.a(this.callback, (String) text);
    }

    @Override // yads.up2
    public final void a(yads.jm3 message) {
        yads.ew1.a(this.callback, message);
    }
}
