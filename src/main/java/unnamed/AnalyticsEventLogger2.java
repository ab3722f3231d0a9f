/*
 * Forwards analytics events to an AppMeasurementSdk and keeps one event handler per origin in a
 * concurrent map. logEvent logs an event only when its origin, its params and the whole event all
 * pass EventValidator. getOrCreateHandler registers a handler that shares the sdk with the given
 * callback.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger2 implements EventLoggerApi {
   public static volatile AnalyticsEventLogger2 instance;
   public final ConcurrentHashMap handlers;
   public final AppMeasurementSdk sdk;

   public AnalyticsEventLogger2(AppMeasurementSdk sdk) {
      Preconditions.checkNotNull(sdk);
      this.sdk = sdk;
      this.handlers = new ConcurrentHashMap();
   }

   public final void logEvent(String origin, String name, Bundle params) {
      if (EventValidator.isOriginValid(origin) && EventValidator.areParamsValid(params, name) && EventValidator.isEventValid(origin, name, params)) {
         // For origin "clx" and event "_ae", the caller's bundle is changed in place to carry "_r"
         // = 1 before logging.
         if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
         }

         this.sdk.logEvent(origin, name, params);
      }

   }

   public final TimeZoneHelper getOrCreateHandler(String origin, HomeAdCallback callback) {
      Preconditions.checkNotNull(callback);
      if (EventValidator.isOriginValid(origin)) {
         // A new handler is built only when the origin has none yet; an origin that is already
         // registered falls through to the null return.
         if (origin.isEmpty() || !this.handlers.containsKey(origin) || this.handlers.get(origin) == null) {
            Object handler;
            if ("fiam".equals(origin)) {
               handler = new FiamEventHandler(this.sdk, callback);
            } else if (!"crash".equals(origin) && !"clx".equals(origin)) {
               handler = null;
            } else {
               handler = new ClxEventHandler(this.sdk, callback);
            }

            if (handler != null) {
               this.handlers.put(origin, handler);
               // Non-null only right after a handler was stored.
               return new TimeZoneHelper(11);
            }
         }
      }

      return null;
   }
}
