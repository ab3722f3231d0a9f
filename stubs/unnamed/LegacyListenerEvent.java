// Stand-in for ExoPlayer 2's ListenerSet.Event as the decompiled code names it
// (LegacyListenerEvent), which unnamed.TaskDispatcher implements: an event sent to one listener. The
// app plays video through the served media3 player, which has its own, so nothing in the app creates
// one.
package unnamed;

public interface LegacyListenerEvent {

    void invoke(Object listener);
}
