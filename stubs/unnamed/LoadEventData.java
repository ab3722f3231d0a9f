// Stand-in for ExoPlayer's LoadEventInfo as the decompiled code names it (LoadEventData): only its
// id source and a plain constructor. Nothing in the app creates one.
package unnamed;

public final class LoadEventData {

    public static final Object ID_SOURCE = new Object();
}
