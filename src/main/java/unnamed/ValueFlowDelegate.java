/*
 * Exposes a MutableStateFlowLike through the ValueFlow and ValueHolder interfaces: getValue reads
 * the delegate's current value, and collect forwards to the delegate's collect.
 */
package unnamed;

public final class ValueFlowDelegate implements ValueFlow, ValueHolder {

    public final MutableStateFlowLike delegate;

    public ValueFlowDelegate(MutableStateFlowLike stateFlowImpl) {
        delegate = stateFlowImpl;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final Object collect(ValueCollector collector, Continuation2 continuation2) {
        delegate.collect(collector, continuation2);

        // Whatever the delegate's collect returned is dropped; the caller always gets
        // COROUTINE_SUSPENDED.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
