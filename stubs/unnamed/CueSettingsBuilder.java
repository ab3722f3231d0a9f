// Stand-in for ExoPlayer's WebvttCueInfoBuilder as the decompiled code names it
// (CueSettingsBuilder): the cue text parsed so far and the cue builder it gives. Nothing in the app
// creates one.
package unnamed;

public final class CueSettingsBuilder {

    public CharSequence text;

    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        return builder;
    }
}
