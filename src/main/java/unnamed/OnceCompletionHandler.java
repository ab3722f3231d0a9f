/*
 * Forwards a completion exception to a TeamClickHandler at most once, however many times or from
 * however many threads it is delivered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends JobHandleNode {

	/**
	 * Updates the volatile int field by name. The field and this string must stay in step.
	 */
	public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked$volatile");

	// looked up by name through INVOKED_UPDATER
	private volatile int _invoked$volatile;

	public final TeamClickHandler handler;

	public OnceCompletionHandler(TeamClickHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void handleException(Throwable exception) {
		// Only the caller that changes the flag from 0 to 1 invokes the handler, and later or
		// racing calls do nothing.
		if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
			handler.invoke(exception);
		}
	}
	
	@Override
	public final boolean isHandlerActive() {
		return true;
	}
}
