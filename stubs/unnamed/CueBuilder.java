// Stand-in for ExoPlayer's Cue.Builder as the decompiled code names it (CueBuilder): sets the text
// and builds the cue. Nothing in the app creates one.
package unnamed;

public final class CueBuilder {

    public CharSequence text;

    public SubtitleCue build() {
        SubtitleCue cue = new SubtitleCue();
        cue.text = text;
        return cue;
    }
}
