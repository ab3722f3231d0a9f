// Stand-in for ExoPlayer 2's ListenerSet.IterationFinishedEvent as the decompiled code names it
// (LegacyIterationFinishedListener), which unnamed.TaskDispatcher implements: told when every
// listener got an iteration's events. The app plays video through the served media3 player, which
// has its own, so nothing in the app creates one.
package unnamed;

public interface LegacyIterationFinishedListener {

    void onLegacyIterationFinished(Object listener, LegacyEventFlags flags);
}
