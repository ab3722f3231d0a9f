// Stand-in for ExoPlayer's the source of a loader bundle as the decompiled code names it
// (LoadSource). Nothing in the app creates one.
package unnamed;

public final class LoadSource {
}
