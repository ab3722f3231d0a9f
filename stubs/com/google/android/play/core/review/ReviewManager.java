// Stand-in for com.google.android.play.core.review.ReviewManager (Play Core in-app review): the
// request succeeds and the flow completes at once without showing anything, as Play does when it
// decides not to show the review card.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "launchReviewFlow: completed without a review card");
        return Tasks.forResult(null);
    }
}
