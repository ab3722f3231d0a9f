/*
 * Reacts to any adapter data change with one full refresh of its target, whatever range or payload
 * is reported. Kind 0 sets flags on a ViewPager2 through its f and m.l fields; any other kind
 * calls refresh on an ItemListWidget.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAdapterObserver extends AdapterObserverBase {
   public final Object target;
   /**
    * Only 0 selects the ViewPager2 branch; every other value selects the ItemListWidget branch.
    */
   public final int kind;

   public PagerAdapterObserver(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      switch(this.kind) {
      case 0:
         ViewPager2 pager = (ViewPager2)this.target;
         pager.f = true;
         pager.m.l = true;
         return;
      default:
         ((ItemListWidget)this.target).refresh();
      }
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount) {
      // Every range callback forwards to onChanged in every kind, so positions, counts and
      // payloads are ignored.
      switch(this.kind) {
      default:
         this.onChanged();
      }
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      switch(this.kind) {
      default:
         this.onChanged();
      }
   }

   @Override
   public final void onItemRangeInserted(int positionStart, int itemCount) {
      switch(this.kind) {
      default:
         this.onChanged();
      }
   }

   @Override
   public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      switch(this.kind) {
      default:
         this.onChanged();
      }
   }

   @Override
   public final void onItemRangeRemoved(int positionStart, int itemCount) {
      switch(this.kind) {
      default:
         this.onChanged();
      }
   }
}
