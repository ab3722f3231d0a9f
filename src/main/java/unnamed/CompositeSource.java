package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * media3's CompositeMediaSource with what its forwarding listener reads made public: a child's
 * period id, window index and media time mapped into this source, and this source's load and DRM
 * event dispatchers (they share the source's listeners).
 */
public abstract class CompositeSource<T> extends CompositeMediaSource<T> {
   public final MediaSourceEventListener.EventDispatcher primaryDispatcher = createEventDispatcher(null);
   public final DrmSessionEventListener.EventDispatcher secondaryDispatcher = createDrmEventDispatcher(null);

   public MediaPeriodId mapPeriodKey(T childId, MediaPeriodId periodId) {
      return getMediaPeriodIdForChildMediaPeriodId(childId, periodId);
   }

   public int mapWindowIndex(T childId, int windowIndex) {
      return getWindowIndexForChildWindowIndex(childId, windowIndex);
   }

   public long mapTime(T childId, long mediaTimeMs, MediaPeriodId periodId) {
      return getMediaTimeForChildMediaTime(childId, mediaTimeMs, periodId);
   }
}
