/*
 * Plain holder that keeps one banner view reference for callers.
 */
package unnamed;

import com.unity3d.services.banners.BannerView;

public final class BannerViewHolder {
    public final BannerView bannerView;

    public BannerViewHolder(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}
