// Stand-in for the library task callbacks that the decompiled code merged into one class named
// TaskCallbackGroup, its kind choosing the callback: unnamed.TaskDispatcher reads the kind (9 target
// SDK, 10 minimum SDK, 11 form factor, others the installer) and attaches kinds 19, 20 (the review
// flow's logging listeners) and 5 (a continuation that keeps the task's result). As the review and
// messaging stand-ins never reach those tasks, the listeners do nothing.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class TaskCallbackGroup implements OnCompleteListener, OnFailureListener, Continuation {

    public final int kind;

    public TaskCallbackGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
