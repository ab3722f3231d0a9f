/*
 * Holds one layout's views: a ConstraintLayout root, a TextView, an ImageFilterView and a
 * RecyclerView. All are final and set once, so callers can reach them without repeating view
 * lookups.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ShortsViewBindings {
   public final ConstraintLayout root;
   public final TextView textView;
   public final ImageFilterView imageView;
   public final RecyclerView recyclerView;

   public ShortsViewBindings(ConstraintLayout root, TextView textView, ImageFilterView imageView, RecyclerView recyclerView) {
      this.root = root;
      this.textView = textView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }
}
