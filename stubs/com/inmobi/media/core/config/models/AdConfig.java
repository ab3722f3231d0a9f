// Stand-in for InMobi's internal com.inmobi.media.core.config.models.AdConfig: only its nested
// WebAssetCacheConfig type, which unnamed.ActionDispatcher (kind 20) casts to. InMobi is not in this
// build.
package com.inmobi.media.core.config.models;

public class AdConfig {

    public static class WebAssetCacheConfig {
    }
}
