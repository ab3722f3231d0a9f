// Stand-in for the media3 cue output that unnamed.MultiPurposeCallback hands parsed cues to under
// the name CueHandler. The app plays video through the served media3 player, which has its own, so
// nothing in the app creates one.
package unnamed;

public interface CueHandler {

    void handleCues(TimedCues cues);
}
