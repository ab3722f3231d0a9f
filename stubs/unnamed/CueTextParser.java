// Stand-in for ExoPlayer's WebvttCueParser as the decompiled code names it (CueTextParser): the cue
// header pattern, the settings parser (settings are not kept here) and the text parser (the text
// itself). Nothing in the app creates one.
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class CueTextParser {

    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static void parseSettings(String settings, CueSettingsBuilder builder) {
    }

    public static CharSequence parseText(String id, String markup, List styles) {
        return markup;
    }
}
