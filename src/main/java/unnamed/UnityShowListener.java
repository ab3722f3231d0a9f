/*
 * Forwards Unity Ads show events to the mediation callback in listenerHolder.e, and ignores every
 * event while that callback is null. A show start reports opened, impression and video start, in
 * that order. A completion reports video complete and reward only for the COMPLETED state, and
 * reports closed for every state. A failure is first turned into an AdError.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener{
	/**
	 * The callback is read again on each event rather than kept, so a callback set after
	 * construction is still reached.
	 */
	public final com.google.ads.mediation.unity.j listenerHolder;
	
	public UnityShowListener(final com.google.ads.mediation.unity.j listenerHolder) {
		this.listenerHolder = listenerHolder;
	}
	
	@Override
	public final void onUnityAdsShowClick(final String s) {
		if (this.listenerHolder.e != null) {
			this.listenerHolder.e.reportAdClicked();
		}
	}
	
	@Override
	public final void onUnityAdsShowComplete(final String s, final UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
		if (this.listenerHolder.e == null) {
			return;
		}
		if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
			this.listenerHolder.e.onVideoComplete();
			this.listenerHolder.e.onUserEarnedReward();
		}
		this.listenerHolder.e.onAdClosed();
	}
	
	@Override
	public final void onUnityAdsShowFailure(final String s, final UnityAds.UnityAdsShowError unityAdsShowError, final String s2) {
		if (this.listenerHolder.e != null) {
			final AdError adError = UnityErrorMapper.createAdError(unityAdsShowError, s2);
			this.listenerHolder.e.onAdFailedToShow(adError);
		}
	}
	
	@Override
	public final void onUnityAdsShowStart(final String s) {
		final com.google.ads.mediation.unity.j listenerHolder = this.listenerHolder;
		if (listenerHolder.e == null) {
			return;
		}
		listenerHolder.e.onAdOpened();
		this.listenerHolder.e.reportAdImpression();
		this.listenerHolder.e.onVideoStart();
	}
}
