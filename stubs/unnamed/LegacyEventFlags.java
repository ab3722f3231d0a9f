// Stand-in for ExoPlayer 2's FlagSet as the decompiled code names it (LegacyEventFlags): the set
// flags of one event iteration. The app plays video through the served media3 player, which has its
// own, so nothing in the app creates one.
package unnamed;

import android.util.SparseBooleanArray;

public final class LegacyEventFlags {

    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int flagAt(int index) {
        return flags.keyAt(index);
    }
}
