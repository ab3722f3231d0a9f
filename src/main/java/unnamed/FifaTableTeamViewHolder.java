package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A team row of MultiViewTypeAdapter's World Cup table list. */
public final class FifaTableTeamViewHolder extends RecyclerView.ViewHolder {
    public final FifaTableTeamBinding binding;

    public FifaTableTeamViewHolder(FifaTableTeamBinding binding) {
        super((View) binding.second);
        this.binding = binding;
    }
}
