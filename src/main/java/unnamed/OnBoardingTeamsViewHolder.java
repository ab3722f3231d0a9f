/*
 * Keeps one onboarding team row's binding for its adapter; the row's item view is the binding's
 * root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one onboarding team row. */
public final class OnBoardingTeamsViewHolder extends RecyclerView.ViewHolder {
    public final SwipeAnimator binding;

    public OnBoardingTeamsViewHolder(SwipeAnimator binding) {
        super(binding.root);
        this.binding = binding;
    }
}
