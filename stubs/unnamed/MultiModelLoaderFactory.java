// Stand-in for Glide's MultiModelLoaderFactory as the decompiled code names it
// (MultiModelLoaderFactory) (its LineupViewFactory elsewhere): only the type a ModelLoaderFactory is
// built with. Nothing in the app creates one.
package unnamed;

public final class MultiModelLoaderFactory {
}
