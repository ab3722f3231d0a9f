// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform):
// consent is not required, so no form is ever shown and the dismissal reports no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Ignores context, activity and parameters: consent is always not required, ads may always be
 * requested, and the success callback runs at once on the caller's thread rather than after a
 * network request.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    private static final ConsentInformation NOT_REQUIRED = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }
}
