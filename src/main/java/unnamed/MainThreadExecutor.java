/*
 * An Executor that posts each command to the main looper's queue, so it runs later on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

	public static final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public final void execute(Runnable command) {
		handler.post(command);
	}
}
