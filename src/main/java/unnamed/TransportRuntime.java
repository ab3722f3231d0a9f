/*
 * Keeps one process-wide RuntimeComponent and hands out EventTransportFactory objects for encoded
 * destinations. initialize builds the component from a Context once, and getInstance then returns
 * the runtime that the component's provider supplies. If getInstance is called first, it fails
 * through ErrorLogger with "Not initialized!". newFactory combines the supported encodings, a
 * context using the cct backend with the destination's extras, and this runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * Volatile so that the double-checked locking in initialize publishes a fully built component
     * to other threads.
     */
    public static volatile RuntimeComponent component;
    public final RuntimeUploader uploader;
    public final RuntimeClock eventStore;
    public final RuntimeClock transportInitializer;
    public final RuntimeScheduler uptimeClock;

    public TransportRuntime(RuntimeClock eventStore, RuntimeClock transportInitializer, RuntimeScheduler uptimeClock, RuntimeUploader uploader, LineupViewFactory lineupViewFactory) {
        this.eventStore = eventStore;
        this.transportInitializer = transportInitializer;
        this.uptimeClock = uptimeClock;
        this.uploader = uploader;
        // Runs the initializer's startup task on its own executor
        ((Executor) lineupViewFactory.executor).execute(new RuntimeTask(lineupViewFactory, 15));
    }

    public final EventTransportFactory newFactory(EncodedDestination destination) {
        Set set;
        // The parameter type makes this true for any non-null destination; a null one takes the
        // proto branch and then throws NullPointerException at getClass().
        if (destination instanceof EncodedDestination) {
            set = Collections.unmodifiableSet(EncodedDestination.SUPPORTED_ENCODINGS);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        RuntimeContextBuilder builder = RuntimeContext.builder();
        destination.getClass();
        builder.backendName = "cct";
        String endPoint = destination.endPoint;
        String apiKey = destination.apiKey;
        // Extras are set when the endpoint or the key is present, built from 1$, the endpoint, a
        // backslash and the key (empty when null), and encoded as UTF-8.
        if (endPoint != null || apiKey != null) {
            builder.extras = (apiKey == null ? StringHelper.concat("1$", endPoint, "\\", "") : StringHelper.concat("1$", endPoint, "\\", apiKey)).getBytes(Charset.forName("UTF-8"));
        } else {
            builder.extras = null;
        }
        return new EventTransportFactory(set, builder.build(), this);
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent runtimeComponent = component;
        if (runtimeComponent != null) {
            return (TransportRuntime) runtimeComponent.runtimeProvider.get();
        }
        ErrorLogger.throwIllegalState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    ComponentBuilder componentBuilder = new ComponentBuilder();
                    // A null context throws before component is assigned, so a later call can
                    // still build it.
                    if (context != null) {
                        componentBuilder.context = context;
                        component = componentBuilder.build();
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
        }
    }
}
