/*
 * Builds styled caption lines from characters. appendChar fills lineBuffer until a newline;
 * buildLine then closes any open italic, underline, foreground or background span on a copy, and
 * the result joins the lines list. updateStyles and updateColors open a span by recording the
 * buffer length as its start and close it by setting the span on lineBuffer, with -1 marking a
 * span that is not open. The lines list keeps only the newest lines, and reset, which the
 * constructor calls, puts every field back to its start state.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionParser {
    public static final int[] BACKGROUND_COLORS;
    public static final int[] CHANNEL_INDEXES;
    public static final int DEFAULT_COLOR;
    public static final int[] FOREGROUND_COLORS;
    public static final int[] FOREGROUND_INDEXES;
    public static final int[] ROW_COUNT;
    public static final int[] ROW_MOD_A;
    public static final int[] ROW_MOD_B;
    public static final int TRANSPARENT_COLOR;
    public static final boolean[] UNDERLINE_FLAGS;
    public int backgroundColor;
    /**
     * Each *Start field holds the lineBuffer offset where a still-open span began, or -1 when none
     * is open; foregroundColor and backgroundColor are the colours that belong to the open colour
     * spans.
     */
    public int backgroundStart;
    public int baseRow;
    public int captionMode;
    public int column;
    public int defaultRowMode;
    public boolean isEnabled;
    public boolean isFlashOn;
    public boolean isRollUp;
    public int italicStart;
    public int lastRow;
    public int maxLines;
    public int row;
    public int underlineStart;
    public int indent;
    public int foregroundStart;
    public int lineCount;
    public int pendingCount;
    /**
     * Finished lines, oldest first; appendChar trims this list and lineCount mirrors its size.
     */
    public final ArrayList lines = new ArrayList();
    /**
     * Text of the line in progress; spans that close in the middle of a line are set here
     * directly.
     */
    public final SpannableStringBuilder lineBuffer = new SpannableStringBuilder();
    public int foregroundColor;

    static {
        // DEFAULT_COLOR is opaque white (channel level 2 gives 255, alpha level 0 gives 255),
        // TRANSPARENT_COLOR is opaque black, and argbColor3 is black with alpha 0.
        int argbColor = argbColor(2, 2, 2, 0);
        DEFAULT_COLOR = argbColor;
        int argbColor2 = argbColor(0, 0, 0, 0);
        TRANSPARENT_COLOR = argbColor2;
        int argbColor3 = argbColor(0, 0, 0, 3);
        // The seven-entry tables run in parallel, one slot for each index 0 to 6; both colour
        // tables hold only opaque black or alpha-0 black.
        ROW_MOD_A = new int[]{0, 0, 0, 0, 0, 2, 0};
        ROW_MOD_B = new int[]{0, 0, 0, 0, 0, 0, 2};
        ROW_COUNT = new int[]{3, 3, 3, 3, 3, 3, 1};
        UNDERLINE_FLAGS = new boolean[]{false, false, false, true, true, true, false};
        int[] iArr = new int[7];
        iArr[0] = argbColor2;
        iArr[1] = argbColor3;
        iArr[2] = argbColor2;
        iArr[3] = argbColor2;
        iArr[4] = argbColor3;
        iArr[5] = argbColor2;
        iArr[6] = argbColor2;
        BACKGROUND_COLORS = iArr;
        FOREGROUND_INDEXES = new int[]{0, 1, 2, 3, 4, 3, 4};
        CHANNEL_INDEXES = new int[]{0, 0, 0, 0, 0, 3, 3};
        int[] iArr2 = new int[7];
        iArr2[0] = argbColor2;
        iArr2[1] = argbColor2;
        iArr2[2] = argbColor2;
        iArr2[3] = argbColor2;
        iArr2[4] = argbColor2;
        iArr2[5] = argbColor3;
        iArr2[6] = argbColor3;
        FOREGROUND_COLORS = iArr2;
    }

    public CaptionParser() {
        reset();
    }

    /**
     * Turns four levels into an ARGB int. A colour channel is 255 when its level is above 1 and 0
     * otherwise; an alpha level of 0 or 1 gives 255, 2 gives 127 and 3 gives 0. Example: (2, 0, 2,
     * 2) gives alpha 127, red 255, green 0, blue 255.
     */
    public static int argbColor(int color2, int color3, int color4, int color5) {
        ArgumentChecks.checkRange(color2, 4);
        ArgumentChecks.checkRange(color3, 4);
        ArgumentChecks.checkRange(color4, 4);
        ArgumentChecks.checkRange(color5, 4);
        int alpha = 255;
        if (color5 != 0 && color5 != 1) {
            alpha = color5 != 2 ? color5 != 3 ? 255 : 0 : 127;
        }
        int red = color2 > 1 ? 255 : 0;
        int green = color3 > 1 ? 255 : 0;
        int blue = color4 > 1 ? 255 : 0;
        return Color.argb(alpha, red, green, blue);
    }

    public final void appendChar(char ch) {
        if (ch == '\n') {
            SpannableString line = buildLine();
            ArrayList arrayList = this.lines;
            arrayList.add(line);
            this.lineBuffer.clear();
            // Spans still open at the newline carry over: their start moves to 0, so the next line
            // is styled from its first character.
            if (this.italicStart != -1) {
                this.italicStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.foregroundStart != -1) {
                this.foregroundStart = 0;
            }
            if (this.backgroundStart != -1) {
                this.backgroundStart = 0;
            }
            // Drops the oldest lines until fewer than min(maxLines, 15) remain. Example: with
            // maxLines 4, four lines after the add leave three; with the default of 15, at most 14
            // are kept.
            while (arrayList.size() >= this.maxLines || arrayList.size() >= 15) {
                arrayList.remove(0);
            }
            this.lineCount = arrayList.size();
            return;
        }
        // Any other character is appended as plain text; styling comes only from the span
        // bookkeeping.
        this.lineBuffer.append(ch);
    }

    /**
     * Returns the line in progress as a SpannableString with every open span closed at the current
     * end. The *Start fields stay as they are, so appendChar can carry open spans on to the next
     * line.
     */
    public final SpannableString buildLine() {
        // Works on a copy so closing the open spans here does not change lineBuffer.
        SpannableStringBuilder builder = new SpannableStringBuilder(this.lineBuffer);
        int length = builder.length();
        // An empty line gets no spans, because a span ending at length 0 would cover nothing.
        if (length <= 0) {
            return new SpannableString(builder);
        }
        int i = this.italicStart;
        if (i != -1) {
            builder.setSpan(new StyleSpan(Typeface.ITALIC), i, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int i2 = this.underlineStart;
        if (i2 != -1) {
            builder.setSpan(new UnderlineSpan(), i2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int i3 = this.foregroundStart;
        if (i3 != -1) {
            builder.setSpan(new ForegroundColorSpan(this.foregroundColor), i3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int i4 = this.backgroundStart;
        if (i4 != -1) {
            builder.setSpan(new BackgroundColorSpan(this.backgroundColor), i4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannableString(builder);
    }

    public final void reset() {
        this.lines.clear();
        this.lineBuffer.clear();
        this.italicStart = -1;
        this.underlineStart = -1;
        this.foregroundStart = -1;
        this.backgroundStart = -1;
        this.lineCount = 0;
        this.isRollUp = false;
        this.isFlashOn = false;
        // Start state: captionMode 4, up to 15 lines, no open spans, foreground DEFAULT_COLOR, and
        // background and defaultRowMode TRANSPARENT_COLOR.
        this.captionMode = 4;
        this.isEnabled = false;
        this.column = 0;
        this.row = 0;
        this.indent = 0;
        this.maxLines = 15;
        this.baseRow = 0;
        this.lastRow = 0;
        this.pendingCount = 0;
        int color = TRANSPARENT_COLOR;
        this.defaultRowMode = color;
        this.foregroundColor = DEFAULT_COLOR;
        this.backgroundColor = color;
    }

    /**
     * Opens a span at the current buffer length when a style turns on, and sets it over start to
     * length when the style turns off; a style already in the wanted state is left alone. Example:
     * italic opened at 3, buffer length 8, and a call with isItalic false sets italic on 3..8 and
     * clears italicStart.
     */
    public final void updateStyles(boolean isItalic, boolean isUnderline) {
        int i = this.italicStart;
        SpannableStringBuilder spannableStringBuilder = this.lineBuffer;
        if (i != -1) {
            if (!isItalic) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), this.italicStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.italicStart = -1;
            }
        } else if (isItalic) {
            this.italicStart = spannableStringBuilder.length();
        }
        int i2 = this.underlineStart;
        if (i2 == -1) {
            if (isUnderline) {
                this.underlineStart = spannableStringBuilder.length();
            }
        } else {
            if (isUnderline) {
                // Underline is already open and still wanted, and this is the last check, so
                // nothing is left to do.
                return;
            }
            spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.underlineStart = -1;
        }
    }

    /**
     * Closes the open foreground span with its old colour when the colour i differs from it, then
     * records a new start at the current length whenever i is not DEFAULT_COLOR. i2 does the same
     * for the background, measured against TRANSPARENT_COLOR. Example: red open at 2, length 5,
     * and a call with DEFAULT_COLOR sets red on 2..5 and opens no new span.
     */
    public final void updateColors(int i, int i2) {
        int i3 = this.foregroundStart;
        SpannableStringBuilder spannableStringBuilder = this.lineBuffer;
        if (i3 != -1 && this.foregroundColor != i) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.foregroundStart = -1;
            this.foregroundColor = i;
        }
        if (i != DEFAULT_COLOR) {
            this.foregroundStart = spannableStringBuilder.length();
            this.foregroundColor = i;
        }
        int i4 = this.backgroundStart;
        if (i4 != -1 && this.backgroundColor != i2) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(this.backgroundColor), i4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.backgroundStart = -1;
            this.backgroundColor = i2;
        }
        if (i2 != TRANSPARENT_COLOR) {
            this.backgroundStart = spannableStringBuilder.length();
            this.backgroundColor = i2;
        }
    }
}
