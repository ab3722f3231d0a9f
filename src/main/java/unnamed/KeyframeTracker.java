/*
 * Tracks which keyframe in a list covers a progress value and caches the match, so repeated
 * queries with b() <= progress < a() need no search. containsValue refreshes the cache through
 * findKeyframe when progress leaves that range, and containsOffset reports whether neither the
 * keyframe nor the progress changed since its previous call.
 */
package unnamed;

import java.util.List;

public final class KeyframeTracker implements ScrollRange {
    public Keyframe current;
    public final List keyframes;
    public Keyframe previous = null;
    public float lastProgress = -1.0f;

    public KeyframeTracker(final List keyframes) {
        this.keyframes = keyframes;
        this.current = this.findKeyframe(0.0f);
    }

    /**
     * The element from LogBuilders.elementAt(1, ...) is tested first. Indices size-2 down to 1 are
     * then scanned for one with b() <= progress < a(), skipping the cached keyframe, and index 0
     * is the fallback. During construction current is still null, so nothing is skipped.
     */
    public final Keyframe findKeyframe(final float progress) {
        final List keyframes = this.keyframes;
        final Keyframe keyframe = (Keyframe)LogBuilders.elementAt(1, (List)keyframes);
        if (progress >= keyframe.b()) {
            return keyframe;
        }
        for (int i = keyframes.size() - 2; i >= 1; --i) {
            final Keyframe current = (Keyframe)keyframes.get(i);
            if (this.current != current && progress >= current.b() && progress < current.a()) {
                return current;
            }
        }
        return (Keyframe)keyframes.get(0);
    }

    @Override
    public boolean containsOffset(final float progress) {
        final Keyframe previous = this.previous;
        final Keyframe current = this.current;
        // The first call always returns false, because previous starts as null while current is
        // already set.
        if (previous == current && this.lastProgress == progress) {
            return true;
        }
        this.previous = current;
        this.lastProgress = progress;
        return false;
    }

    @Override
    public Keyframe getSegments() {
        return this.current;
    }

    @Override
    public boolean containsValue(final float progress) {
        final Keyframe current = this.current;
        if (progress >= current.b() && progress < this.current.a()) {
            // Inside the cached range the answer is the negation of c(); a change of keyframe
            // always answers true.
            return this.current.c() ^ true;
        }
        this.current = this.findKeyframe(progress);
        return true;
    }

    @Override
    public float getStart() {
        return ((Keyframe)this.keyframes.get(0)).b();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float getEnd() {
        return ((Keyframe)LogBuilders.elementAt(1, this.keyframes)).a();
    }
}
