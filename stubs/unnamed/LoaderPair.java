// Stand-in for ExoPlayer's pair of a source and its loader as the decompiled code names it
// (LoaderPair): its source and loader. Nothing in the app creates one.
package unnamed;

public final class LoaderPair {

    public Object source;
    public Object loader;
}
