package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A deferred call chosen by kind: 6 takes the confetti overlay (arg2) off the window (arg1) once it has played. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((ViewGroup) arg1).removeView((View) arg2);
        }
    }
}
