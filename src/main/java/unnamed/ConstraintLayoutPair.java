/*
 * Immutable pair of ConstraintLayout references, so two layouts can be passed or returned as one
 * value.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutPair {
   public final ConstraintLayout first;
   public final ConstraintLayout second;

   public ConstraintLayoutPair(ConstraintLayout first, ConstraintLayout second) {
      this.first = first;
      this.second = second;
   }
}
