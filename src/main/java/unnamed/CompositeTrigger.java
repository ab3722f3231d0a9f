/*
 * Builds start, end and offset float animations from a trim-path spec. Each one is registered with
 * the layer and observed by this object, which passes any change on to its own listeners. The
 * hidden flag and the type are copied from the spec, and onChanged ignores the content lists it is
 * given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeTrigger implements DrawContent, ValueChangeListener {
    public final ArrayList listeners;
    public final FloatAnimation startAnimation;
    public final FloatAnimation endAnimation;
    public final FloatAnimation offsetAnimation;
    public final boolean hidden;
    public final int type;

    public CompositeTrigger(LayerHost layer, TrimPathSpec config) {
        this.listeners = new ArrayList();
        this.hidden = config.hidden;
        this.type = config.type;
        // Each animation is added to the layer and also gets this object as its update listener,
        // so a change in any of the three reaches onValueChanged.
        KeyframeAnimation start = config.start.createAnimation();
        this.startAnimation = (FloatAnimation) start;
        KeyframeAnimation end = config.end.createAnimation();
        this.endAnimation = (FloatAnimation) end;
        KeyframeAnimation offset = config.offset.createAnimation();
        this.offsetAnimation = (FloatAnimation) offset;
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Listeners are called in the order they were added, and size is read again on every pass,
        // so a listener added during the loop is called too.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ValueChangeListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void onChanged(List contentsBefore, List contentsAfter) {
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public final void addListener(ValueChangeListener listener) {
        this.listeners.add(listener);
    }
}
