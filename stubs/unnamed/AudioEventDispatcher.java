// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher as the decompiled code names
// it (AudioEventDispatcher) (the decompiled code also names it HomeAdCallback, a name the app gives
// its home ad callback): the handler its events are posted on. Nothing in the app creates one.
package unnamed;

public final class AudioEventDispatcher {

    public Object handler;
}
