/*
 * Iterates the lines of a BufferedReader held in the reader's b field, reading one line ahead.
 * hasNext reads a line only when none is pending, and a null read sets finished so the reader is
 * not touched again. next hands out the pending line and clears it, so each line is returned once,
 * and remove is always refused.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, IteratorMarker {
   public final hj reader;
   public String nextLine;
   public boolean finished;

   public LineIterator(hj reader) {
      this.reader = reader;
   }

   @Override
   public final boolean hasNext() {
      try {
         if (this.nextLine == null && !this.finished) {
            this.nextLine = ((BufferedReader)this.reader.b).readLine();
            if (this.nextLine == null) {
               this.finished = true;
            }
         }

         return this.nextLine != null;
      } catch (Throwable thrown) {
         // An exception from readLine, such as an IOException, is thrown unchanged even though
         // hasNext declares no checked exceptions.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         String result = this.nextLine;
         this.nextLine = null;
         result.getClass();
         return result;
      } else {
         ThrowHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
