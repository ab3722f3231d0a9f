// Stand-in for ExoPlayer 2's DefaultTrackSelector.Parameters as the decompiled code names it
// (LegacySelectionParameters): only the viewport limits. The app plays video through the served
// media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class LegacySelectionParameters {

    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
