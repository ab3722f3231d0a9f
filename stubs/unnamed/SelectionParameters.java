// Stand-in for media3's DefaultTrackSelector.Parameters as the decompiled code names it
// (SelectionParameters): only the viewport limits. The app plays video through the served media3
// player, which has its own, so nothing in the app creates one.
package unnamed;

public final class SelectionParameters {

    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
