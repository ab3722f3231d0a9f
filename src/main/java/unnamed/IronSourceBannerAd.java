/*
 * Mediation banner adapter whose instances are tracked in a static map keyed by demand source
 * name, through weak references, so registration alone does not keep a banner alive. All instances
 * share one static event listener. The load callback is fixed at construction, while the
 * container, size, layout and banner callback are filled in later; getView returns whatever
 * container is set, which is null before that.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceBannerAd implements MediationBannerAd {
    public static final ConcurrentHashMap<String, WeakReference<IronSourceBannerAd>> instances = new ConcurrentHashMap<>();
    public static final BannerAdEventListener eventListener = new BannerAdEventListener();
    public FrameLayout container;
    public ISBannerSize bannerSize;
    public ISDemandOnlyBannerLayout demandOnlyLayout;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    public MediationBannerAdCallback callback;

    public IronSourceBannerAd(MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Returns null both when the name was never registered and when its banner has already been
     * garbage-collected.
     */
    public static IronSourceBannerAd getInstance(String demandSourceName) {
        return instances.containsKey(demandSourceName) ? instances.get(demandSourceName).get() : null;
    }

    @Override
    public View getView() {
        return container;
    }
}
