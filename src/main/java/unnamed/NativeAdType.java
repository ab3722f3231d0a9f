package unnamed;

/**
 * The native ad layouts that AdHolder.populateAdView can inflate.
 */
public enum NativeAdType {
    NATIVE_3A,
    NATIVE_6A,
    NATIVE_7B,
    NATIVE_APP_OPEN_BACKFILL,
    NATIVE_INTER_BACKFILL
}
