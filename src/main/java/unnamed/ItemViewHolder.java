/*
 * Holds a list item view whose root is the binding's ConstraintLayout, and keeps the binding for
 * later access to its views.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder extends androidx.recyclerview.widget.t {
   public final HomeAdCallback binding;

   public ItemViewHolder(HomeAdCallback binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
