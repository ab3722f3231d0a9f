/*
 * Base presenter that keeps one FragmentActivity under two fields, with its own Handler and
 * LiveDataHolder.
 */
package unnamed;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityHolder extends BasePresenter {
    public final FragmentActivity activity;
    public final FragmentActivity context;
    public final Handler handler;
    public final LiveDataHolder stateStore;

    public ActivityHolder(FragmentActivity fragmentActivity) {
        this.stateStore = new LiveDataHolder();
        // The no-argument Handler binds to the constructing thread's Looper, which that thread
        // must have.
        Handler handler = new Handler();
        this.activity = fragmentActivity;
        this.context = fragmentActivity;
        this.handler = handler;
    }
}
