package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by a Hilt_ activity base in its constructor; when the activity's context becomes
 * available (at the start of onCreate) it has the base inject the activity's fields.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * A Hilt_ activity base, which fills its activity's fields from the activity component.
     */
    public interface Target {
        void inject();
    }

    public final Target target;

    /**
     * Tells the activities apart; every one is injected the same way.
     */
    public final int index;

    public ActivityContextListener(Target target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        target.inject();
    }
}
