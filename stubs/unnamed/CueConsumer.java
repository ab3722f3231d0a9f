// Stand-in for media3's Consumer of parsed cues as the decompiled code names it (CueConsumer): takes
// each batch of cues.
package unnamed;

public interface CueConsumer {

    void accept(TimedCues cues);
}
