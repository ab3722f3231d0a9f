/*
 * Finds iTunes gapless playback data in a list of metadata tags and stores the encoder delay and
 * padding it holds. parseGaplessTags walks the tags in order. It tries comment tags described
 * "iTunSMPB" and internal tags named "iTunSMPB" in the "com.apple.iTunes" domain, and stops at the
 * first one that parseGaplessInfo accepts. Both fields stay -1 when none does.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Skips a leading space and one 8-digit hex field, then captures the next two: " 00000000
     * 00000840 000001CA" gives delay 0x840 = 2112 and padding 0x1CA = 458.
     */
    public static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final void parseGaplessTags(MetadataEntries entries) {
        int i = 0;
        while (true) {
            MetadataTag[] tags = entries.entries;
            if (i < tags.length) {
                MetadataTag tag = tags[i];
                if (tag instanceof CommentTag) {
                    CommentTag commentTag = (CommentTag) tag;
                    if (!"iTunSMPB".equals(commentTag.description) || !parseGaplessInfo(commentTag.text)) {
                        i++;
                    } else {
                        return;
                    }
                } else if (tag instanceof InternalTag) {
                    InternalTag internalTag = (InternalTag) tag;
                    if (!"com.apple.iTunes".equals(internalTag.domain) || !"iTunSMPB".equals(internalTag.name) || !parseGaplessInfo(internalTag.text)) {
                        i++;
                    } else {
                        return;
                    }
                } else {
                    i++;
                }
            } else {
                return;
            }
        }
    }

    public final boolean parseGaplessInfo(String str) {
        Matcher matcher = GAPLESS_PATTERN.matcher(str);
        if (matcher.find()) {
            try {
                String delayText = matcher.group(1);
                int platformLevel = PlatformInfo.level;
                int hexInt = Integer.parseInt(delayText, 16);
                int hexInt2 = Integer.parseInt(matcher.group(2), 16);
                // A hex field above 7FFFFFFF overflows int and is rejected by the catch. A pair of
                // zeros also returns false, leaving the fields as they were so the scan moves on.
                if (hexInt > 0 || hexInt2 > 0) {
                    this.encoderDelay = hexInt;
                    this.encoderPadding = hexInt2;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }
}
