/*
 * RecyclerView holder built from a highlights item binding; the binding's root becomes the item
 * view and its fields stay reachable.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
	public final HighlightsItemBinding binding;

	public BindingViewHolder(HighlightsItemBinding highlightsItemBinding) {
		super(highlightsItemBinding.root);
		this.binding = highlightsItemBinding;
	}
}
