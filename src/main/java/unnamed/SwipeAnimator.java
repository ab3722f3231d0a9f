/*
 * Bundles an onboarding row's root with its logo, selection card and title views in final fields,
 * so each view is reached by its role.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one onboarding team row (layout item_onboarding). */
public final class SwipeAnimator {
    public static final Object DEFAULT = null;

    public final ConstraintLayout root;
    public final View logoImage;
    /**
     * TeamClickListener sets this to VISIBLE when the team is selected and to GONE when it is
     * cleared.
     */
    public final View selectionCard;
    public final View titleText;

    public SwipeAnimator(ConstraintLayout root, View logoImage, View selectionCard, View titleText) {
        this.root = root;
        this.logoImage = logoImage;
        this.selectionCard = selectionCard;
        this.titleText = titleText;
    }
}
