package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A native ad page of the shorts feed. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final ShortsAdViews binding;

    public NativeAdViewHolder(ShortsAdViews binding) {
        super(binding.root);
        this.binding = binding;
    }
}
