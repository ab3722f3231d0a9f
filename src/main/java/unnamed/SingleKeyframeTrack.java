/*
 * Scroll range backed only by the first keyframe of the given list. Its start, end and static
 * state all come from that keyframe, and it never reports itself empty.
 */
package unnamed;

import java.util.List;

public final class SingleKeyframeTrack implements ScrollRange {
    public float cachedProgress = -1f;
    public final Keyframe keyframe;

    public SingleKeyframeTrack(List keyframes) {
        // The list must hold at least one element; only the first one is kept.
        this.keyframe = (Keyframe) keyframes.get(0);
    }

    @Override
    public boolean containsOffset(float progress) {
        // Returns true only when the same progress arrives twice in a row, then remembers the new
        // value; e.g. calls with 0.5, 0.5, 0.7 give false, true, false.
        if (cachedProgress == progress) {
            return true;
        }
        cachedProgress = progress;
        return false;
    }

    @Override
    public Keyframe getKeyframe() {
        return keyframe;
    }

    @Override
    public boolean isCachedValueEnabled(float progress) {
        return !keyframe.isStatic();
    }

    @Override
    public float getStartProgress() {
        return keyframe.getStartProgress();
    }

    @Override
    public float getEndProgress() {
        return keyframe.getEndProgress();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
