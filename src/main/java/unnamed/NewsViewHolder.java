package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of HorizontalNewsAdapter, or a match stats row of MultiViewTypeAdapter. */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final StatsRowBinding binding;

    public NewsViewHolder(StatsRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
