// Stand-in for ExoPlayer's Cue as the decompiled code names it (SubtitleCue): a cue's text. Nothing
// in the app creates one.
package unnamed;

public final class SubtitleCue {

    public CharSequence text;
}
