/*
 * Static helper that registers a callback, on the given ConnectivityManager, for changes to the
 * device's default network.
 */
package unnamed;

import android.net.ConnectivityManager;

import org.jetbrains.annotations.NotNull;

public abstract class NetworkCallbackRegistrar {
    public static final void registerNetworkCallback(@NotNull ConnectivityManager connectivityManager,
            @NotNull ConnectivityManager.NetworkCallback callback) {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }
}
