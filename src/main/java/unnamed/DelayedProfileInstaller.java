/*
 * Frame callback that schedules a ContextTask of kind 2 on the main looper after a random delay
 * each time it receives a frame. Only the context is stored, and it is handed on to the task.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedProfileInstaller implements Choreographer.FrameCallback {
    public final Context context;

    public DelayedProfileInstaller(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Looper mainLooper = Looper.getMainLooper();
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 28 and up the Handler comes from HandlerFactory.createAsync; older releases use a
        // plain main-looper Handler.
        Handler handler = sdkInt >= 28 ? HandlerFactory.createAsync(mainLooper) : new Handler(mainLooper);
        // Runs the task 5 to 6 seconds later
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new ContextTask(this.context, 2), nextInt + 5000);
    }
}
