/*
 * Broadcast receiver base that turns any received intent into a constraints-changed command. It
 * logs the intent, then starts SystemAlarmService with action ACTION_CONSTRAINTS_CHANGED. None of
 * the received intent's action or extras are carried over.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxy extends BroadcastReceiver {
    public static final String TAG = WorkLogger.makeTag("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkLogger.get().log(TAG, "onReceive : " + intent);

        // Reads the command handler's tag so that class is loaded before the service starts
        String commandTag = SystemAlarmCommands.TAG;

        Intent startIntent = new Intent(context, SystemAlarmService.class);

        startIntent.setAction("ACTION_CONSTRAINTS_CHANGED");

        context.startService(startIntent);
    }
}
