// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.AdError: why an ad failed to show.
package com.yandex.mobile.ads.common;

public final class AdError {

    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
