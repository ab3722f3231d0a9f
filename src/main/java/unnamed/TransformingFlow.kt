package unnamed

/**
 * Passes each value to [transform] together with [upstream] and aborts the flow
 * as soon as the transform answers false.
 */
class TransformingFlow(
    @JvmField val transform: suspend (FlowSink<Any?>, Any?) -> Any?,
    @JvmField val upstream: FlowSink<Any?>
) : FlowSink<Any?> {
    override suspend fun emit(value: Any?) {
        // The transform must return a Boolean; any other result fails this cast with a
        // ClassCastException.
        if (!(transform(upstream, value) as Boolean)) {
            throw FlowAbortedException(this)
        }
    }
}
