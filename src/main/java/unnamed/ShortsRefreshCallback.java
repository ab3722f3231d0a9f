/*
 * On each refresh, asks the held shorts fragment to update the position of its native ad.
 */
package unnamed;

import com.example.footballlovers2.ui.shorts.ShortsFragment;

public final class ShortsRefreshCallback implements RefreshCallback {
    public final ShortsFragment fragment;

    public ShortsRefreshCallback(ShortsFragment shortsFragment) {
        this.fragment = shortsFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.updateNativeAdPosition();
    }
}
