/*
 * Builds banner, rewarded and interstitial ad loads and starts them, choosing between two parallel
 * sets of classes by the variant fixed at construction. Variant 0 uses BannerScarAd and
 * FullscreenScarAd and casts adapterSource to AdRequestBuilderRunner. Any other variant uses the
 * Alt classes and casts adapterSource to AltAdRequestBuilder. Each method wraps the caller's
 * handler in a listener bound to the new ad, then passes the load job to
 * ThreadUtils.runOnUiThread.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

public final class ScarAdLoaderFactory implements ScarAdLoader {
	/**
	 * Assigned from outside and read on every load; a non-null value must have the builder type
	 * that matches the variant, or the cast fails.
	 */
	public Object adapterSource;
	public AdLoaderSource loaderFactory;
	public final AdCallbackHolder config;
	public SignalsCollector bannerLoader;
	public final ConcurrentHashMap loaders;
	/**
	 * Chooses the implementation set for all three load methods: 0 selects the primary classes,
	 * and every other value selects the Alt classes.
	 */
	public final int variant;
	
	public ScarAdLoaderFactory(final AdCallbackHolder config, final int variant) {
		this.variant = variant;
		this.loaders = new ConcurrentHashMap<>();
		this.config = config;
	}
	
	@Override
	public final void loadBannerAd(final Context context, final BannerView bannerView, final AdConfiguration adConfiguration, final int width, final int height, final ScarBannerAdHandler bannerListener) {
		switch (this.variant) {
			case 0: {
				final BannerScarAd bannerAd = new BannerScarAd(context, adConfiguration, (AdRequestBuilderRunner)this.adapterSource, this.config, 0);
				bannerAd.bannerView = bannerView;
				bannerAd.width = width;
				bannerAd.height = height;
				// A new AdView is created for each load, on the calling thread, before the job is
				// posted.
				bannerAd.adView = new AdView(context);
				bannerAd.listener = new ScarBannerListener(bannerListener, bannerAd);
				// The ad's view, size and listener are all set before the runnable is posted, so
				// the job running on the UI thread sees them filled in.
				ThreadUtils.runOnUiThread(new SwitchRunnable(bannerAd, 18));
				return;
			}
			default: {
				final AltBannerScarAd bannerAd = new AltBannerScarAd(context, adConfiguration, (AltAdRequestBuilder)this.adapterSource, this.config, 1);
				bannerAd.bannerView = bannerView;
				bannerAd.width = width;
				bannerAd.height = height;
				bannerAd.adView = new AdView(context);
				bannerAd.listener = new AltScarBannerListener(bannerListener, bannerAd);
				ThreadUtils.runOnUiThread(new SwitchRunnable(bannerAd, 19));
				return;
			}
		}
	}
	
	@Override
	public final void loadRewardedAd(final Context context, final AdConfiguration adConfiguration, final ScarRewardedAdHandler rewardedAdListener) {
		switch (this.variant) {
			case 0: {
				// Rewarded and interstitial loads share FullscreenScarAd; the last constructor
				// argument is 1 here and 0 for interstitial, and the listener class also differs.
				final FullscreenScarAd ad = new FullscreenScarAd(context, adConfiguration, (AdRequestBuilderRunner)this.adapterSource, this.config, 1);
				ad.listener = new ScarRewardedListener(rewardedAdListener, ad);
				// SwitchTask also receives this factory and the configuration, and each ad kind
				// and variant pair passes its own code: 3, 4, 5 or 6.
				ThreadUtils.runOnUiThread(new SwitchTask(this, ad, adConfiguration, 5));
				return;
			}
			default: {
				final AltFullscreenScarAd ad = new AltFullscreenScarAd(context, adConfiguration, (AltAdRequestBuilder)this.adapterSource, this.config, 1);
				ad.listener = new AltScarRewardedListener(rewardedAdListener, ad);
				// Same flow as variant 0 with the Alt ad and Alt listener; the code passed to
				// SwitchTask is 6 instead of 5.
				ThreadUtils.runOnUiThread(new SwitchTask(this, ad, adConfiguration, 6));
				return;
			}
		}
	}
	
	@Override
	public final void loadInterstitialAd(final Context context, final AdConfiguration adConfiguration, final ScarInterstitialAdHandler interstitialAdListener) {
		switch (this.variant) {
			case 0: {
				final FullscreenScarAd ad = new FullscreenScarAd(context, adConfiguration, (AdRequestBuilderRunner)this.adapterSource, this.config, 0);
				ad.listener = new ScarInterstitialListener(interstitialAdListener, ad);
				ThreadUtils.runOnUiThread(new SwitchTask(this, ad, adConfiguration, 3));
				return;
			}
			default: {
				final AltFullscreenScarAd ad = new AltFullscreenScarAd(context, adConfiguration, (AltAdRequestBuilder)this.adapterSource, this.config, 0);
				ad.listener = new AltScarInterstitialListener(interstitialAdListener, ad);
				// Interstitial loads use code 3 for variant 0 and code 4 here.
				ThreadUtils.runOnUiThread(new SwitchTask(this, ad, adConfiguration, 4));
				return;
			}
		}
	}
}
