package unnamed;

// Maps BannerFormat ordinals to the branch indices of a switch over the enum.
public abstract class BannerSizeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to every BannerFormat. Formats not listed stay 0 and match no switch
        // branch.
        int[] mapping = new int[BannerFormat.values().length];
        mapping[BannerFormat.BANNER.ordinal()] = 1;
        mapping[BannerFormat.BANNER_SHORT.ordinal()] = 2;
        mapping[BannerFormat.BANNER_LEADERBOARD.ordinal()] = 3;
        mapping[BannerFormat.VUNGLE_MREC.ordinal()] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
