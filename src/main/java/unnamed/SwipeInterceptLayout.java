/*
 * Frame layout that takes a horizontal swipe away from its children once the finger passes the
 * touch slop, while keeping ancestor views from stealing the gesture. onInterceptTouchEvent tracks
 * the down point and the dragging flag. Once dragging, it returns true, so later events reach
 * onTouchEvent, which hands them to onBoardTouch or to the default handling. Optional callbacks
 * let the host veto a swipe in favor of the parent, react to the down event and learn where the
 * drag began.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwipeInterceptLayout extends FrameLayout {
   /**
    * Scaled touch slop for this context, in pixels.
    */
   public final int touchSlop;
   public float downX;
   public float downY;
   public boolean dragging;
   public Function1 onInterceptBegan;
   public Function1 onBoardTouch;
   public Function0 onGestureDown;
   public Function2 shouldDeferToParent;

   public SwipeInterceptLayout(Context context) {
      super(context, null);
      ViewConfiguration configuration = ViewConfiguration.get(context);
      this.touchSlop = configuration.getScaledTouchSlop();
   }

   /**
    * Walks every ancestor up to the root and sets the same flag on each.
    */
   private void setAncestorsInterceptDisallowed(boolean disallow) {
      for (ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
         parent.requestDisallowInterceptTouchEvent(disallow);
      }

   }

   public final void allowAncestorIntercept() {
      this.setAncestorsInterceptDisallowed(false);
   }

   public final void disallowAncestorIntercept() {
      this.setAncestorsInterceptDisallowed(true);
   }

   public final Function1<MotionEvent, Boolean> getOnBoardTouch() {
      return this.onBoardTouch;
   }

   public final Function0<Unit> getOnGestureDown() {
      return this.onGestureDown;
   }

   public final Function1<Float, Unit> getOnInterceptBegan() {
      return this.onInterceptBegan;
   }

   public final Function2<Float, Float, Boolean> getShouldDeferToParent() {
      return this.shouldDeferToParent;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      switch (ev.getActionMasked()) {
         // Each gesture starts undecided, and ancestors are blocked from the outset so they cannot
         // take the touch before a direction is known.
         case MotionEvent.ACTION_DOWN:
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.dragging = false;
            this.setAncestorsInterceptDisallowed(true);
            Function0 gestureDown = this.onGestureDown;
            if (gestureDown != null) {
               gestureDown.invoke();
            }
            break;
         // The end of a gesture releases ancestors, so the next gesture starts unblocked.
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            this.dragging = false;
            this.setAncestorsInterceptDisallowed(false);
            break;
         case MotionEvent.ACTION_MOVE:
            float adx = ev.getX() - this.downX;
            float ady = ev.getY() - this.downY;
            // A drag starts only if horizontal travel exceeds both the slop and the vertical
            // travel, and only while not yet dragging. Example with slop 24: dx 30 and dy 5 start
            // a drag.
            if (!this.dragging && Math.abs(adx) > (float)this.touchSlop && Math.abs(adx) > Math.abs(ady)) {
               Function2 deferToParent = this.shouldDeferToParent;
               // If the host defers, ancestors may intercept again and this layout does not take
               // the gesture.
               if (deferToParent != null && (Boolean) deferToParent.invoke(adx, ady)) {
                  this.setAncestorsInterceptDisallowed(false);
                  return false;
               }

               this.dragging = true;
               this.setAncestorsInterceptDisallowed(true);
               Function1 interceptBegan = this.onInterceptBegan;
               if (interceptBegan != null) {
                  // Receives the down x coordinate, not the current one.
                  interceptBegan.invoke(this.downX);
               }
            } else if (!this.dragging && Math.abs(adx) > (float)this.touchSlop * 0.35F && Math.abs(adx) > Math.abs(ady)) {
               // This branch covers horizontal moves above 35 percent of the slop but not past it.
               // Unless the host defers, ancestors stay blocked without a drag starting; with slop
               // 24 the band is above 8.4 up to 24 pixels.
               Function2 deferToParent = this.shouldDeferToParent;
               if (deferToParent == null || !(Boolean) deferToParent.invoke(adx, ady)) {
                  this.setAncestorsInterceptDisallowed(true);
               }
            }
      }

      // Returning true once dragging diverts the rest of the gesture from the children to
      // onTouchEvent.
      return this.dragging;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Events are consumed only while a drag is active.
      if (!this.dragging) {
         return false;
      } else {
         switch (event.getActionMasked()) {
            // Ancestors are released before the handler sees the final event.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               this.setAncestorsInterceptDisallowed(false);
         }

         Function1 boardTouch = this.onBoardTouch;
         boolean handled;
         if (boardTouch != null) {
            handled = (Boolean) boardTouch.invoke(event);
         } else {
            handled = super.onTouchEvent(event);
         }

         return handled;
      }
   }

   public final void setOnBoardTouch(Function1<? super MotionEvent, Boolean> onBoardTouch) {
      this.onBoardTouch = onBoardTouch;
   }

   public final void setOnGestureDown(Function0<Unit> onGestureDown) {
      this.onGestureDown = onGestureDown;
   }

   public final void setOnInterceptBegan(Function1<? super Float, Unit> onInterceptBegan) {
      this.onInterceptBegan = onInterceptBegan;
   }

   public final void setShouldDeferToParent(Function2<? super Float, ? super Float, Boolean> shouldDeferToParent) {
      this.shouldDeferToParent = shouldDeferToParent;
   }
}
