// Stand-in for ExoPlayer's bundle of a source and its loader as the decompiled code names it
// (LoaderBundle): its source and loader. Nothing in the app creates one.
package unnamed;

public final class LoaderBundle {

    public final LoadSource source;
    public final TaskLoader loader;

    public LoaderBundle(LoadSource source, TaskLoader loader) {
        this.source = source;
        this.loader = loader;
    }
}
