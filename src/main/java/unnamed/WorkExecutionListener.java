/*
 * When a work item finishes, queues a runnable on the given executor that receives its id and the
 * shared schedulers, processor and database, so the follow-up runs there rather than inside the
 * callback.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
	
	public final Executor executor;
	public final List schedulers;
	public final WorkProcessor processor;
	public final WorkDatabase database;
	
	public WorkExecutionListener(SerialTaskExecutor executor, List schedulers, WorkProcessor processor, WorkDatabase database) {
		this.executor = executor;
		this.schedulers = schedulers;
		this.processor = processor;
		this.database = database;
	}
	
	@Override
	public final void onExecuted(WorkId workId, boolean executed) {
		// The executed flag is not forwarded, so finished and failed work are handled the same way
		// here.
		executor.execute(new DispatchRunnable(schedulers, workId, processor, database, 17));
	}
}
