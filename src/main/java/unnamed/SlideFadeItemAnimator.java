/*
 * Item animator that queues moves and cross-fade changes as MoveInfo and ChangeInfo entries in
 * pending lists. Queued views are offset so they keep their old on-screen spot until animated.
 * Batch lists and per-kind running lists hold later stages, and f reports whether any of them is
 * non-empty. e ends everything at once and d ends a single holder; both reset translation to 0 and
 * alpha to 1 so views land in their final state. prepareForAnimation calls d before a holder is
 * queued again.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.l;
import androidx.recyclerview.widget.t;

import java.util.ArrayList;

public final class SlideFadeItemAnimator extends l {
    /**
     * Created once from a new ValueAnimator's default interpolator and reused by every instance's
     * view animations.
     */
    public static TimeInterpolator sharedInterpolator;
    public ArrayList<t> pendingRemovals;
    public ArrayList<t> pendingAdditions;
    public ArrayList<ChangeInfo> pendingChanges;
    /**
     * Each entry is a batch; e and d drop a moves or additions batch from its outer list once it
     * becomes empty.
     */
    public ArrayList<ArrayList<t>> additionsLists;
    public ArrayList<ArrayList<MoveInfo>> movesLists;
    public ArrayList<ArrayList<ChangeInfo>> changesLists;
    /**
     * Holders whose view animation is running, one list per kind; e cancels their animators, and d
     * only drops the holder from each list.
     */
    public ArrayList<t> addAnimations;
    public ArrayList<t> moveAnimations;
    public ArrayList<t> changeAnimations;
    public ArrayList<t> removeAnimations;
    public boolean dirty;
    public ArrayList<MoveInfo> pendingMoves;

    /**
     * Any single non-empty list, including pending entries that have not started, makes this
     * return true.
     */
    @Override
    public final boolean f() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() ||
                !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.changeAnimations.isEmpty()
                || !this.addAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.movesLists.isEmpty() ||
                !this.additionsLists.isEmpty() || !this.changesLists.isEmpty();
    }

    /**
     * Lists are walked from the end, so removing index i never shifts entries still to be visited.
     */
    @Override
    public final void e() {
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo move = this.pendingMoves.get(i);
            View view = move.holder.itemView;
            // Zeroing translation puts the view at its laid-out target position.
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            c(move.holder);
            this.pendingMoves.remove(i);
        }

        for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            c(this.pendingRemovals.get(i));
            this.pendingRemovals.remove(i);
        }

        for (int i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            t holder = this.pendingAdditions.get(i);
            // Additions are shown fully opaque at once.
            holder.itemView.setAlpha(1.0F);
            c(holder);
            this.pendingAdditions.remove(i);
        }

        for (int i = this.pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = this.pendingChanges.get(i);
            t oldHolder = change.oldHolder;
            if (oldHolder != null) {
                // Both sides of each change are ended, and the list is cleared afterwards because
                // endChangeAnimation only nulls holders and never removes entries.
                this.endChangeAnimation(change, oldHolder);
            }
            t newHolder = change.newHolder;
            if (newHolder != null) {
                this.endChangeAnimation(change, newHolder);
            }
        }
        this.pendingChanges.clear();

        // When every list is already empty, the method returns here without cancelling animators
        // or touching the b list.
        if (!this.f()) {
            return;
        }

        for (int i = this.movesLists.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesLists.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo move = moves.get(j);
                View view = move.holder.itemView;
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                c(move.holder);
                moves.remove(j);
                // Entries are removed from the end, so a batch empties only at j == 0 and the loop
                // ends right after the batch is dropped.
                if (moves.isEmpty()) {
                    this.movesLists.remove(moves);
                }
            }
        }

        for (int i = this.additionsLists.size() - 1; i >= 0; i--) {
            ArrayList<t> additions = this.additionsLists.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                t holder = additions.get(j);
                holder.itemView.setAlpha(1.0F);
                c(holder);
                additions.remove(j);
                if (additions.isEmpty()) {
                    this.additionsLists.remove(additions);
                }
            }
        }

        for (int i = this.changesLists.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = this.changesLists.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo change = changes.get(j);
                t oldHolder = change.oldHolder;
                if (oldHolder != null) {
                    this.endChangeAnimation(change, oldHolder);
                }
                t newHolder = change.newHolder;
                if (newHolder != null) {
                    this.endChangeAnimation(change, newHolder);
                }
                if (changes.isEmpty()) {
                    this.changesLists.remove(changes);
                }
            }
        }

        // Running animators are cancelled only after pending and batched entries have been
        // settled.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        ArrayList finishedListeners = this.b;
        // An empty b list is cleared and nothing is notified; otherwise
        // ItemAnimationEvents.notifyFinished is called.
        if (finishedListeners.size() <= 0) {
            finishedListeners.clear();
            return;
        }
        ItemAnimationEvents.notifyFinished();
    }

    /**
     * Cancelling the view's animator first stops any running animation before the list state is
     * reset.
     */
    @Override
    public final void d(t item) {
        View view = item.itemView;
        view.animate().cancel();
        // Unlike the batch loops below, this loop keeps scanning after a match, so every pending
        // move of the holder is dropped.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (this.pendingMoves.get(i).holder == item) {
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                c(item);
                this.pendingMoves.remove(i);
            }
        }

        // Change entries only lose this holder; an entry is deleted once both of its holders are
        // gone.
        clearFromList(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1.0F);
            c(item);
        }

        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1.0F);
            c(item);
        }

        for (int i = this.changesLists.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = this.changesLists.get(i);
            this.clearFromList(changes, item);
            if (changes.isEmpty()) {
                this.changesLists.remove(i);
            }
        }

        for (int i = this.movesLists.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> movements = this.movesLists.get(i);
            for (int j = movements.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = movements.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    c(item);
                    movements.remove(j);
                    if (movements.isEmpty()) {
                        this.movesLists.remove(i);
                    }
                    // Only one matching move per batch is handled before the scan moves to the
                    // next batch.
                    break;
                }
            }
        }

        for (int i = this.additionsLists.size() - 1; i >= 0; i--) {
            ArrayList<t> additions = this.additionsLists.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1.0F);
                c(item);
                if (additions.isEmpty()) {
                    this.additionsLists.remove(i);
                }
            }
        }

        // The running lists only drop the holder here, since its animator was already cancelled
        // above.
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.changeAnimations.remove(item);
        this.moveAnimations.remove(item);
        this.dispatchFinishedWhenDone();
    }

    /**
     * An ignored newHolder takes the old position as its target, so no movement is recorded. The
     * same holder on both sides becomes a move. Otherwise the old view keeps its translation and
     * alpha, and the new view starts invisible at the old view's visible spot.
     */
    @Override
    public final boolean a(t holder, t newHolder, HolderBounds preInfo, HolderBounds postInfo) {
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        if (holder == newHolder) {
            return this.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
        }

        // Translation and alpha are read before prepareForAnimation, whose call to d may reset
        // them, and are written back afterwards.
        float prevTranslationX = holder.itemView.getTranslationX();
        float prevTranslationY = holder.itemView.getTranslationY();
        float startAlpha = holder.itemView.getAlpha();
        this.prepareForAnimation(holder);
        holder.itemView.setTranslationX(prevTranslationX);
        holder.itemView.setTranslationY(prevTranslationY);
        holder.itemView.setAlpha(startAlpha);
        this.prepareForAnimation(newHolder);
        // Example: fromLeft 100, toLeft 160 and an old translation of 10 give -(160 - 100 - 10) =
        // -50, so the new view is drawn at 110, where the old one shows; the int cast truncates
        // toward zero.
        newHolder.itemView.setTranslationX(-(int) (toLeft - fromLeft - prevTranslationX));
        newHolder.itemView.setTranslationY(-(int) (toTop - fromTop - prevTranslationY));
        newHolder.itemView.setAlpha(0.0F);
        ArrayList<ChangeInfo> changes = this.pendingChanges;
        ChangeInfo change = new ChangeInfo();
        change.oldHolder = holder;
        change.newHolder = newHolder;
        change.fromX = fromLeft;
        change.fromY = fromTop;
        change.toX = toLeft;
        change.toY = toTop;
        changes.add(change);
        return true;
    }

    /**
     * Queues a move and returns true, or returns false when there is no distance to cover.
     */
    public final boolean animateMove(t holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start is the visible position, layout position plus current translation, captured
        // before prepareForAnimation can clear the translation.
        int deltaX = fromX + (int) view.getTranslationX();
        int deltaY = fromY + (int) holder.itemView.getTranslationY();
        this.prepareForAnimation(holder);
        int deltaX2 = toX - deltaX;
        int deltaY2 = toY - deltaY;
        // With no distance on either axis, the holder goes to c and nothing is queued.
        if (deltaX2 == 0 && deltaY2 == 0) {
            c(holder);
            return false;
        }

        // A negative translation keeps the view at its start. Example: fromX 0, translation 20 and
        // toX 50 give a start of 20 and a distance of 30, so translationX -30 draws the view at
        // 20. An axis with zero distance is not touched.
        if (deltaX2 != 0) {
            view.setTranslationX(-deltaX2);
        }

        if (deltaY2 != 0) {
            view.setTranslationY(-deltaY2);
        }

        ArrayList<MoveInfo> moves = this.pendingMoves;
        MoveInfo move = new MoveInfo();
        move.holder = holder;
        // fromX and fromY store the visible start, not the layout position.
        move.fromX = deltaX;
        move.fromY = deltaY;
        move.toX = toX;
        move.toY = toY;
        moves.add(move);
        return true;
    }

    /**
     * Applies the shared interpolator and ends any earlier animation of the holder through d, so
     * the new entry starts from a reset view.
     */
    public final void prepareForAnimation(t holder) {
        if (sharedInterpolator == null) {
            sharedInterpolator = new ValueAnimator().getInterpolator();
        }

        holder.itemView.animate().setInterpolator(sharedInterpolator);
        this.d(holder);
    }

    // Reports completion to the finished listeners once nothing is pending or running.
    public final void dispatchFinishedWhenDone() {
        if (!this.f()) {
            ArrayList finishedListeners = this.b;
            if (finishedListeners.size() <= 0) {
                finishedListeners.clear();
                return;
            }
            ItemAnimationEvents.notifyFinished();
        }
    }

    /**
     * Cancels each holder's view animator, walking from the end; the list itself is not changed
     * here.
     */
    public static void cancelAll(ArrayList<t> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    /**
     * Ends item's side in each change entry and removes an entry only once both holders are null,
     * so the other side stays queued.
     */
    public final void clearFromList(ArrayList<ChangeInfo> infoList, t item) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo info = infoList.get(i);
            if (this.endChangeAnimation(info, item) && info.oldHolder == null && info.newHolder == null) {
                infoList.remove(info);
            }
        }
    }

    /**
     * Returns true when item was one side of the change: newHolder is checked first, that side is
     * nulled, and the view is reset to alpha 1 and zero translation. For any other holder it
     * returns false and changes nothing.
     */
    public final boolean endChangeAnimation(ChangeInfo info, t item) {
        if (info.newHolder == item) {
            info.newHolder = null;
        } else {
            if (info.oldHolder != item) {
                return false;
            }

            info.oldHolder = null;
        }

        item.itemView.setAlpha(1.0F);
        item.itemView.setTranslationX(0.0F);
        item.itemView.setTranslationY(0.0F);
        c(item);
        return true;
    }
}
