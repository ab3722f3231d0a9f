/*
 * Maps weight keywords and numeric strings to integer weights; for example "bold" gives 700 and
 * "normal" gives 400, while "bolder" and "lighter" map to 1 and -1 rather than to weights in the
 * 100 to 900 range.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights {

    public static final HashMap FONT_WEIGHTS = new HashMap(13);

    static {
        FONT_WEIGHTS.put("normal", 400);
        FONT_WEIGHTS.put("bold", 700);
        FONT_WEIGHTS.put("bolder", 1);
        FONT_WEIGHTS.put("lighter", -1);
        FONT_WEIGHTS.put("100", 100);
        FONT_WEIGHTS.put("200", 200);
        FONT_WEIGHTS.put("300", 300);
        FONT_WEIGHTS.put("400", 400);
        FONT_WEIGHTS.put("500", 500);
        FONT_WEIGHTS.put("600", 600);
        FONT_WEIGHTS.put("700", 700);
        FONT_WEIGHTS.put("800", 800);
        FONT_WEIGHTS.put("900", 900);
    }
}
