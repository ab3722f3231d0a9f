// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core in-app review): the
// token that requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
