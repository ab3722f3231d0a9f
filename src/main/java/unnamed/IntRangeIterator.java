/*
 * Yields ints from first toward last in steps of step, stopping once the value equal to last has
 * been returned.
 */
package unnamed;

public final class IntRangeIterator extends BaseIntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasMore;
   public int nextValue;

   public IntRangeIterator(int first, int last, int step) {
      super(0);
      this.step = step;
      this.finalElement = last;
      boolean hasElements;
      if (step > 0) {
         hasElements = first <= last;
      } else {
         hasElements = first >= last;
      }

      this.hasMore = hasElements;
      // For an empty range such as first 5, last 1, step 1, hasMore starts false and nextValue is
      // set to last.
      int start = first;
      if (!hasElements) {
         start = last;
      }

      this.nextValue = start;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final int nextInt() {
      int value = this.nextValue;
      // With first 1, last 7 and step 3, this returns 1, then 4, then 7, and clears hasMore on the
      // last call.
      if (value == this.finalElement) {
         if (this.hasMore) {
            this.hasMore = false;
            return value;
         }
         ThrowHelper.throwNoSuchElement();
         return 0;
      } else {
         this.nextValue = this.step + value;
         return value;
      }
   }
}
