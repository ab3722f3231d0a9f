/*
 * Holds cascading text style attributes in which -1, null, a false has-flag or Float.MAX_VALUE
 * mark a value as unset, and inheritFrom fills each unset attribute from a parent style.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {

    public String id;
    /**
     * Each int attribute starting at -1 counts as unset; inheritFrom copies the parent value only
     * while this one is still -1.
     */
    public int linethrough = -1;
    public int underline = -1;
    public int styleFlagPrimary = -1;
    public int styleFlagSecondary = -1;
    public String fontFamily;
    public int fontColor;
    /**
     * Colors carry a separate has-flag, so an explicitly set 0 still counts as set and is not
     * overwritten by the parent.
     */
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int rubyPosition = -1;
    public Layout.Alignment textAlign;
    public RubyStyle ruby;
    public Layout.Alignment multiRowAlign;
    public int textCombine = -1;
    public int styleFlagExtra = -1;
    public int fontSizeUnit = -1;
    public float fontSize;
    /**
     * Float.MAX_VALUE marks an unset maximum, so inheritFrom takes the parent's value only while
     * it is still at this default.
     */
    public float maxFontSize = Float.MAX_VALUE;

    /**
     * A null parent changes nothing, and values already set on this style always win. Only the
     * direct parent is read, so a grandparent's values reach this style only if the parent has
     * already inherited them. Copying a -1 from an unset parent leaves the attribute unset.
     */
    public final void inheritFrom(TextStyle parentStyle) {
        if (parentStyle != null) {
            if (!this.hasFontColor && parentStyle.hasFontColor) {
                this.fontColor = parentStyle.fontColor;
                this.hasFontColor = true;
            }

            if (this.styleFlagPrimary == -1) {
                this.styleFlagPrimary = parentStyle.styleFlagPrimary;
            }

            if (this.styleFlagSecondary == -1) {
                this.styleFlagSecondary = parentStyle.styleFlagSecondary;
            }

            if (this.fontFamily == null) {
                String parentFontFamily = parentStyle.fontFamily;
                if (parentFontFamily != null) {
                    this.fontFamily = parentFontFamily;
                }
            }

            if (this.linethrough == -1) {
                this.linethrough = parentStyle.linethrough;
            }

            if (this.underline == -1) {
                this.underline = parentStyle.underline;
            }

            if (this.rubyPosition == -1) {
                this.rubyPosition = parentStyle.rubyPosition;
            }

            if (this.textAlign == null) {
                Layout.Alignment parentTextAlign = parentStyle.textAlign;
                if (parentTextAlign != null) {
                    this.textAlign = parentTextAlign;
                }
            }

            if (this.multiRowAlign == null) {
                Layout.Alignment parentMultiRowAlign = parentStyle.multiRowAlign;
                if (parentMultiRowAlign != null) {
                    this.multiRowAlign = parentMultiRowAlign;
                }
            }

            if (this.textCombine == -1) {
                this.textCombine = parentStyle.textCombine;
            }

            if (this.styleFlagExtra == -1) {
                this.styleFlagExtra = parentStyle.styleFlagExtra;
            }

            // Size and unit travel together so a parent's size is never paired with this style's
            // unit. Example: with this unit at -1 and the parent at unit 1 and size 12, both are
            // copied; if this unit is already set, its own size is kept, even 0.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = parentStyle.fontSizeUnit;
                this.fontSize = parentStyle.fontSize;
            }

            // The ruby object is copied by reference, so this style and its parent share the same
            // RubyStyle.
            if (this.ruby == null) {
                this.ruby = parentStyle.ruby;
            }

            if (this.maxFontSize == Float.MAX_VALUE) {
                this.maxFontSize = parentStyle.maxFontSize;
            }

            // The background color is taken only when the parent has one, and the has-flag is set
            // with it so later inheritance leaves it alone.
            if (!this.hasBackgroundColor && parentStyle.hasBackgroundColor) {
                this.backgroundColor = parentStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
        }
    }

}
