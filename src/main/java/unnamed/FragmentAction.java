package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "get premium" buttons of the premium feature dialogs that MultiActionLambda 4 shows
 * (4: pressure index, 5: predictions): both start the weekly plan's purchase.
 */
public final class FragmentAction implements Function0<Unit> {
    private final Fragment fragment;
    private final int kind;

    public FragmentAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        BillingHelper.launchPlanPurchase(fragment.requireActivity(), PlanType.PRIMARY_WEEKLY);
        return Unit.INSTANCE;
    }
}
