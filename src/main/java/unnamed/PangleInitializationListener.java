/*
 * Forwards the initialization outcome to a mediation InitializationCompleteCallback. Success is
 * passed on directly; an error is logged as a warning under the Pangle adapter tag and then
 * reported as a failure with its message.
 */
package unnamed;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PangleInitializationListener implements InitializationListener {
    public final InitializationCompleteCallback callback;

    public PangleInitializationListener(InitializationCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationError(AdError error) {
        Log.w(PangleMediationAdapter.TAG, error.toString());
        // Only the error's message string reaches the callback; the full error text goes to the
        // log.
        this.callback.onInitializationFailed(error.getMessage());
    }

    @Override
    public final void onInitializeSuccess() {
        this.callback.onInitializationSucceeded();
    }
}
