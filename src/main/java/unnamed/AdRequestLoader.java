/*
 * Builds an ad request once signals have arrived and hands it to the subclass's loadAd. With
 * variant 0, the request is assembled here from an AdRequestBuilderRunner's settings, with a
 * network-extras bundle for the AdMob adapter and the configured ad string when one is present.
 * Any other variant delegates creation to an AdRequestFactory. Before loading, a non-null signal
 * result is stored on the callback holder. callbackHolder must therefore already hold a
 * CallbackHolder, and requestSource must be the type its variant expects, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public abstract class AdRequestLoader {
    public Object result;
    public Object callbackHolder;
    public final int variant;
    public final Context context;
    public final AdConfiguration configuration;
    public final Object requestSource;
    public final LoadListenerHolder loadCallback;

    public AdRequestLoader(Context context, AdConfiguration configuration, Object requestSource, LoadListenerHolder loadCallback, int variant) {
        this.variant = variant;
        this.context = context;
        this.configuration = configuration;
        this.requestSource = requestSource;
        this.loadCallback = loadCallback;
    }

    /**
     * Runs when signal loading completes; a null signalResult still triggers a load and leaves the
     * holder's earlier signal in place.
     */
    public final void onSignalsLoaded(SignalResult signalResult) {
        switch (this.variant) {
            case 0: {
                AdRequestBuilderRunner builderRunner = (AdRequestBuilderRunner) this.requestSource;
                String adString = this.configuration.adString;
                AdRequestSettings settings = builderRunner.settings;
                AdRequest request;
                // An empty ad string only skips setAdString; both branches set the same request
                // agent and the same extras bundle.
                if (adString.isEmpty()) {
                    AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(settings.requestAgent);
                    Bundle bundle = new Bundle();
                    bundle.putString("query_info_type", "requester_type_5");
                    request = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                } else {
                    AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(settings.requestAgent);
                    Bundle bundle = new Bundle();
                    bundle.putString("query_info_type", "requester_type_5");
                    request = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).setAdString(adString).build();
                }
                // Set before loadAd is called, so code reached through loadAd can already read the
                // signal.
                if (signalResult != null) {
                    ((CallbackHolder) this.callbackHolder).signal = signalResult;
                }
                loadAd(request);
                return;
            }
            default: {
                // The factory gets the raw ad string, empty or not, and decides itself how to use
                // it.
                AdRequest request = ((AdRequestFactory) this.requestSource).create(this.configuration.adString);
                if (signalResult != null) {
                    ((CallbackHolder) this.callbackHolder).signal = signalResult;
                }
                loadAd(request);
                return;
            }
        }
    }

    /**
     * Implemented by subclasses to issue the actual load with the finished request.
     */
    public abstract void loadAd(AdRequest adRequest);
}
