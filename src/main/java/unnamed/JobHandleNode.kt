/*
 * A node tied to one job that always reports active and has no child list. On dispose it detaches
 * itself from the job's state, either by swapping the state from this node to an empty state or by
 * unlinking itself from the list the state holds. Subclasses decide onCancelling and how
 * exceptions are handled, and job must be set before toString or dispose.
 */
package unnamed

abstract class JobHandleNode : AbstractCoroutineNode(), Cancellable, ChildListProvider {
    lateinit var job: ScopeJobImpl

    override fun isActive(): Boolean = true

    open fun getParent(): ScopeJob = job

    override fun getList(): ChildList? = null

    override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.identityHash(this)}[job@${DebugStrings.identityHash(job)}]"

    override fun dispose() {
        val job_ = job
        // Retries until a compare-and-set wins or the state shows this node is no longer its sole
        // occupant.
        while (true) {
            val state = ScopeJobImpl.stateUpdater.get(job_)
            if (state !is JobHandleNode) {
                if (state is ChildListProvider && state.getList() != null) {
                    // Unlink this node from the list it belongs to
                    while (true) {
                        // The successor is wrapped once in a RemovedNode stored on it, then
                        // swapped into this node's next; a next already marked removed, or
                        // pointing back to this node, ends the unlinking.
                        val next = AbstractCoroutineNode.nextUpdater.get(this)
                        if (next is RemovedNode) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as AbstractCoroutineNode
                        var removed = AbstractCoroutineNode.removedRefUpdater.get(next) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(next)
                            AbstractCoroutineNode.removedRefUpdater.set(next, removed)
                        }
                        if (AbstractCoroutineNode.nextUpdater.compareAndSet(this, next, removed)) {
                            next.finishRemoval()
                            return
                        }
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            val _node = LifecycleScope.emptyState
            if (ScopeJobImpl.stateUpdater.compareAndSet(job_, state, _node)) {
                return
            }
        }
    }

    abstract val onCancelling: Boolean

    abstract fun handleException(throwable: Throwable)
}
