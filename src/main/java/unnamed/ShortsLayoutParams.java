/*
 * Layout params that extend o44 with header, footer, span index, span size, full-span and animated
 * fields. Each constructor only forwards to the parent's size, attribute or copy form, so the
 * extra fields start at their defaults.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ShortsLayoutParams extends o44 {
   public boolean isHeader;
   public boolean isFooter;
   public int spanIndex;
   public int spanSize;
   public boolean isFullSpan;
   public boolean isAnimated;

   public ShortsLayoutParams(int width, int height) {
      super(width, height);
   }

   public ShortsLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
   }

   public ShortsLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
