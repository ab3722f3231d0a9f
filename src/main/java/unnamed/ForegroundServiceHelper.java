package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {

    /**
     * Starts the service in the foreground with the given type.
     * <p>
     * If the system refuses, a warning is logged and the call returns.
     *
     * @param service The service being started
     * @param notificationId The ID of the notification that the service will
     *      use
     * @param notification The notification to display
     * @param foregroundServiceType The foreground service types to pass on
     */
    public static void startForegroundSafely(Service service,
                                             int notificationId,
                                             Notification notification,
                                             int foregroundServiceType) {
            // The three-argument startForeground exists from API 29 on. A refusal never
            // propagates: both exception types are logged and the method returns normally, so the
            // caller continues without foreground status.
            try {
                service.startForeground(
                        notificationId,
                        notification,
                        foregroundServiceType);
                return;
            } catch (ForegroundServiceStartNotAllowedException e) {
                WorkLogger logger = WorkLogger.get();
                String tag = SystemForegroundService.TAG;
                // Level 5 is Log.WARN, so the warning is written only when the configured minimum
                // is warning or lower.
                if (logger.minimumLevel <= 5) {
                    Log.w(tag, "Unable to start foreground service", e);
                }
                return;
            } catch (SecurityException e) {
                WorkLogger logger = WorkLogger.get();
                String tag = SystemForegroundService.TAG;
                if (logger.minimumLevel <= 5) {
                    Log.w(tag, "Unable to start foreground service", e);
                }
            }

    }
}
