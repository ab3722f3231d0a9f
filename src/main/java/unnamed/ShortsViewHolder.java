package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A video page of the shorts feed. */
public final class ShortsViewHolder extends RecyclerView.ViewHolder {
    public final ShortsVideoViews binding;

    public ShortsViewHolder(ShortsVideoViews binding) {
        super(binding.root);
        this.binding = binding;
    }
}
