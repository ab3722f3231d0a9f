// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.AdRequestError: why a load failed.
package com.yandex.mobile.ads.common;

public final class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError{description=" + description + "}";
    }
}
