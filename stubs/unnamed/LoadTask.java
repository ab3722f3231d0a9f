// Stand-in for ExoPlayer's Loader.Loadable as the decompiled code names it (LoadTask): a loadable a
// Loader runs.
package unnamed;

public interface LoadTask {
}
