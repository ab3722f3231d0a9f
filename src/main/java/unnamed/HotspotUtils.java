/*
 * Forwards a hotspot position to the given View's drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class HotspotUtils {
  public static void setHotspot(View v, float x, float y) {
    v.drawableHotspotChanged(x, y);
  }
}
