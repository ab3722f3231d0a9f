/*
 * Keeps the binding of one PriorityHighlightsAdapter row; the binding's root is the item view
 * handed to RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of PriorityHighlightsAdapter. */
public final class PriorityHighlightsViewHolder extends RecyclerView.ViewHolder {
    public final ItemGroupBinding binding;

    public PriorityHighlightsViewHolder(ItemGroupBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
