package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A group row of GroupTableAdapter: its binding and the adapter of its team list, made on first bind. */
public final class GroupTableViewHolder extends RecyclerView.ViewHolder {
    public final ItemGroupBinding binding;
    public MultiViewTypeAdapter teamsAdapter;

    public GroupTableViewHolder(ItemGroupBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
