/*
 * Immutable bundle of thirty int values, one for each UI role its field names list, covering the
 * ordinary, final, third-place and bronze parts of a knockout view. Values go in once through a
 * single thirty-argument constructor and are read back from the public final fields. equals,
 * hashCode and toString each walk the fields in constructor order, so two palettes built from the
 * same arguments compare equal and print alike.
 */
package unnamed;

public final class KnockoutPalette {
    /**
     * Fields are declared in alphabetical order, which differs from the constructor's parameter
     * order; read the constructor, not this list, to see which argument fills which field.
     */
    public final int accent;
    public final int bg;
    public final int bronzeButtonBg;
    public final int bronzeButtonText;
    public final int bronzeCardBg;
    public final int bronzeDateText;
    public final int bronzeLocation;
    public final int bronzeTeamChipBg;
    public final int bronzeTimeText;
    public final int bronzeVsText;
    public final int cardBg;
    public final int divider;
    public final int finalBadgeText;
    public final int finalBg;
    public final int finalBorder;
    public final int finalDivider;
    public final int finalGold;
    public final int finalPrimaryText;
    public final int finalStadium;
    /**
     * Though it sits here by name with the other final fields, this one is the constructor's last
     * parameter and comes after bronzeLocation.
     */
    public final int finalTeamChipBg;
    public final int innerPlaceholder;
    public final int muted;
    public final int pillBorder;
    public final int pillSelectedText;
    public final int pillUnselectedText;
    public final int teamChipBg;
    public final int text;
    public final int thirdPlaceHeaderLine;
    public final int thirdPlaceHeaderText;
    public final int time;

    /**
     * All thirty parameters are plain ints in one positional list, so swapping two arguments still
     * compiles and silently exchanges those two roles. The order runs through the base roles, the
     * pill roles, the final roles, the third-place header, the bronze roles, and then
     * finalTeamChipBg last.
     */
    public KnockoutPalette(int bg, int cardBg, int teamChipBg, int innerPlaceholder, int text, int muted, int divider, int time, int accent, int pillSelectedText, int pillUnselectedText, int pillBorder, int finalBg, int finalBorder, int finalGold, int finalBadgeText, int finalPrimaryText, int finalStadium, int finalDivider, int thirdPlaceHeaderText, int thirdPlaceHeaderLine, int bronzeCardBg, int bronzeTeamChipBg, int bronzeDateText, int bronzeTimeText, int bronzeVsText, int bronzeButtonBg, int bronzeButtonText, int bronzeLocation, int finalTeamChipBg) {
        // Each parameter is copied unchanged with no range check, so any int is stored, including
        // negative values such as 0xFF000000, which is -16777216.
        this.bg = bg;
        this.cardBg = cardBg;
        this.teamChipBg = teamChipBg;
        this.innerPlaceholder = innerPlaceholder;
        this.text = text;
        this.muted = muted;
        this.divider = divider;
        this.time = time;
        this.accent = accent;
        this.pillSelectedText = pillSelectedText;
        this.pillUnselectedText = pillUnselectedText;
        this.pillBorder = pillBorder;
        this.finalBg = finalBg;
        this.finalBorder = finalBorder;
        this.finalGold = finalGold;
        this.finalBadgeText = finalBadgeText;
        this.finalPrimaryText = finalPrimaryText;
        this.finalStadium = finalStadium;
        this.finalDivider = finalDivider;
        // The third-place header values sit between the final roles and the bronze roles in
        // parameter order.
        this.thirdPlaceHeaderText = thirdPlaceHeaderText;
        this.thirdPlaceHeaderLine = thirdPlaceHeaderLine;
        this.bronzeCardBg = bronzeCardBg;
        this.bronzeTeamChipBg = bronzeTeamChipBg;
        this.bronzeDateText = bronzeDateText;
        this.bronzeTimeText = bronzeTimeText;
        this.bronzeVsText = bronzeVsText;
        this.bronzeButtonBg = bronzeButtonBg;
        this.bronzeButtonText = bronzeButtonText;
        this.bronzeLocation = bronzeLocation;
        this.finalTeamChipBg = finalTeamChipBg;
    }

    @Override
    public final boolean equals(Object other) {
        // This identity shortcut makes a palette equal itself without reading any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; because the class is
        // final, no subclass can make equals asymmetric.
        if (!(other instanceof KnockoutPalette)) {
            return false;
        }
        KnockoutPalette knockoutPalette = (KnockoutPalette) other;
        // Fields are compared one at a time in constructor order, and the first difference returns
        // false at once, so palettes that differ early cost little to compare.
        if (this.bg != knockoutPalette.bg) {
            return false;
        }
        if (this.cardBg != knockoutPalette.cardBg) {
            return false;
        }
        if (this.teamChipBg != knockoutPalette.teamChipBg) {
            return false;
        }
        if (this.innerPlaceholder != knockoutPalette.innerPlaceholder) {
            return false;
        }
        if (this.text != knockoutPalette.text) {
            return false;
        }
        if (this.muted != knockoutPalette.muted) {
            return false;
        }
        if (this.divider != knockoutPalette.divider) {
            return false;
        }
        if (this.time != knockoutPalette.time) {
            return false;
        }
        if (this.accent != knockoutPalette.accent) {
            return false;
        }
        if (this.pillSelectedText != knockoutPalette.pillSelectedText) {
            return false;
        }
        if (this.pillUnselectedText != knockoutPalette.pillUnselectedText) {
            return false;
        }
        if (this.pillBorder != knockoutPalette.pillBorder) {
            return false;
        }
        if (this.finalBg != knockoutPalette.finalBg) {
            return false;
        }
        if (this.finalBorder != knockoutPalette.finalBorder) {
            return false;
        }
        if (this.finalGold != knockoutPalette.finalGold) {
            return false;
        }
        if (this.finalBadgeText != knockoutPalette.finalBadgeText) {
            return false;
        }
        if (this.finalPrimaryText != knockoutPalette.finalPrimaryText) {
            return false;
        }
        if (this.finalStadium != knockoutPalette.finalStadium) {
            return false;
        }
        if (this.finalDivider != knockoutPalette.finalDivider) {
            return false;
        }
        if (this.thirdPlaceHeaderText != knockoutPalette.thirdPlaceHeaderText) {
            return false;
        }
        if (this.thirdPlaceHeaderLine != knockoutPalette.thirdPlaceHeaderLine) {
            return false;
        }
        if (this.bronzeCardBg != knockoutPalette.bronzeCardBg) {
            return false;
        }
        if (this.bronzeTeamChipBg != knockoutPalette.bronzeTeamChipBg) {
            return false;
        }
        if (this.bronzeDateText != knockoutPalette.bronzeDateText) {
            return false;
        }
        if (this.bronzeTimeText != knockoutPalette.bronzeTimeText) {
            return false;
        }
        if (this.bronzeVsText != knockoutPalette.bronzeVsText) {
            return false;
        }
        if (this.bronzeButtonBg != knockoutPalette.bronzeButtonBg) {
            return false;
        }
        if (this.bronzeButtonText != knockoutPalette.bronzeButtonText) {
            return false;
        }
        if (this.bronzeLocation != knockoutPalette.bronzeLocation) {
            return false;
        }
        // Reaching this point means the first twenty-nine fields matched, so the last field alone
        // decides the result.
        return this.finalTeamChipBg == knockoutPalette.finalTeamChipBg;
    }

    @Override
    public final int hashCode() {
        // The accumulator starts as bg times 31. Each nested HashCombiner.mix call, from cardBg
        // outward through bronzeLocation, combines one more field with the previous accumulator
        // and the factor 31. finalTeamChipBg is added outermost as itself, because
        // Integer.hashCode of an int returns that int; with bg = 1 the innermost value is 31. A
        // new field must join equals and this chain together, because hashing a field that equals
        // ignores would let equal palettes hash differently.
        return Integer.hashCode(this.finalTeamChipBg) + HashCombiner.mix(this.bronzeLocation, HashCombiner.mix(this.bronzeButtonText, HashCombiner.mix(this.bronzeButtonBg, HashCombiner.mix(this.bronzeVsText, HashCombiner.mix(this.bronzeTimeText, HashCombiner.mix(this.bronzeDateText, HashCombiner.mix(this.bronzeTeamChipBg, HashCombiner.mix(this.bronzeCardBg, HashCombiner.mix(this.thirdPlaceHeaderLine, HashCombiner.mix(this.thirdPlaceHeaderText, HashCombiner.mix(this.finalDivider, HashCombiner.mix(this.finalStadium, HashCombiner.mix(this.finalPrimaryText, HashCombiner.mix(this.finalBadgeText, HashCombiner.mix(this.finalGold, HashCombiner.mix(this.finalBorder, HashCombiner.mix(this.finalBg, HashCombiner.mix(this.pillBorder, HashCombiner.mix(this.pillUnselectedText, HashCombiner.mix(this.pillSelectedText, HashCombiner.mix(this.accent, HashCombiner.mix(this.time, HashCombiner.mix(this.divider, HashCombiner.mix(this.muted, HashCombiner.mix(this.text, HashCombiner.mix(this.innerPlaceholder, HashCombiner.mix(this.teamChipBg, HashCombiner.mix(this.cardBg, Integer.hashCode(this.bg) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output starts with KnockoutPalette(bg= and lists each field as name=value in constructor
        // order, with a comma and a space between entries.
        StringBuilder sb = new StringBuilder("KnockoutPalette(bg=");
        // append(int) writes signed decimal, so a value with its top bit set, such as 0xFF000000,
        // prints as -16777216 rather than in hex.
        sb.append(this.bg);
        sb.append(", cardBg=");
        sb.append(this.cardBg);
        sb.append(", teamChipBg=");
        sb.append(this.teamChipBg);
        sb.append(", innerPlaceholder=");
        sb.append(this.innerPlaceholder);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", muted=");
        sb.append(this.muted);
        sb.append(", divider=");
        sb.append(this.divider);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", accent=");
        sb.append(this.accent);
        sb.append(", pillSelectedText=");
        sb.append(this.pillSelectedText);
        sb.append(", pillUnselectedText=");
        sb.append(this.pillUnselectedText);
        sb.append(", pillBorder=");
        sb.append(this.pillBorder);
        sb.append(", finalBg=");
        sb.append(this.finalBg);
        sb.append(", finalBorder=");
        sb.append(this.finalBorder);
        sb.append(", finalGold=");
        sb.append(this.finalGold);
        sb.append(", finalBadgeText=");
        sb.append(this.finalBadgeText);
        sb.append(", finalPrimaryText=");
        sb.append(this.finalPrimaryText);
        sb.append(", finalStadium=");
        sb.append(this.finalStadium);
        sb.append(", finalDivider=");
        sb.append(this.finalDivider);
        sb.append(", thirdPlaceHeaderText=");
        sb.append(this.thirdPlaceHeaderText);
        sb.append(", thirdPlaceHeaderLine=");
        sb.append(this.thirdPlaceHeaderLine);
        sb.append(", bronzeCardBg=");
        sb.append(this.bronzeCardBg);
        sb.append(", bronzeTeamChipBg=");
        sb.append(this.bronzeTeamChipBg);
        sb.append(", bronzeDateText=");
        sb.append(this.bronzeDateText);
        sb.append(", bronzeTimeText=");
        sb.append(this.bronzeTimeText);
        sb.append(", bronzeVsText=");
        sb.append(this.bronzeVsText);
        sb.append(", bronzeButtonBg=");
        sb.append(this.bronzeButtonBg);
        sb.append(", bronzeButtonText=");
        sb.append(this.bronzeButtonText);
        sb.append(", bronzeLocation=");
        sb.append(this.bronzeLocation);
        sb.append(", finalTeamChipBg=");
        // The last field and the closing parenthesis go through StringHelpers.appendAndBuild,
        // whose String result is returned.
        return StringHelpers.appendAndBuild(sb, this.finalTeamChipBg, ")");
    }
}
