package unnamed;

import android.app.Activity;

/**
 * BillingHelper.premiumListener: the premium screen (a PremiumActivity) that is told, on the main
 * thread, when premium is achieved.
 */
public final class ModuleFactory {
    public Activity activity;
}
