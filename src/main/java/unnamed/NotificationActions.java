/*
 * Reads a notification action's semantic action through the platform getter, added in API level
 * 28.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
    public static int semanticActionOf(Notification.Action action) {
        int semanticAction;
        semanticAction = action.getSemanticAction();
        return semanticAction;
    }
}
