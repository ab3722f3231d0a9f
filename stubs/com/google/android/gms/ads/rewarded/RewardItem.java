// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward a
// user earned (none is ever earned here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
