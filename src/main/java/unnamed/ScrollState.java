/*
 * Holds an item index and a selected flag, both fixed, plus an offset that callers may change
 * later.
 */
package unnamed;

public final class ScrollState {
   public final int index;
   public final boolean isSelected;
   public int offset;

   public ScrollState(int index, boolean isSelected, int offset) {
      this.index = index;
      this.isSelected = isSelected;
      this.offset = offset;
   }
}
