/*
 * Reads one JSON object of text settings into a TextDocument, matching each key by its index in
 * NAMES and skipping unknown keys. Fields missing from the JSON keep their defaults: null for
 * text, font family, position and size; zero for numbers and colors; 3 for justification; and true
 * for outlineFill. Position and size arrays are multiplied by the given scale, while other numbers
 * are stored as read.
 */
package unnamed;

import android.graphics.PointF;

public final class TextLayerParser implements JsonValueParser {
    public static final BillingStateUpdater NAMES;
    /**
     * Shared instance; parse keeps all of its state in locals.
     */
    public static final TextLayerParser INSTANCE = new TextLayerParser();

    @Override
    public final Object parse(JsonTokenReader reader, float scale) {
        String text = null;
        float fontSize = 0.0f;
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0.0f;
        float letterSpacing = 0.0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0f;
        boolean outlineFill = true;
        String fontFamily = null;
        PointF position = null;
        PointF size = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Case numbers are positions in NAMES, so adding or reordering names there changes
            // which field a key fills.
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontFamily = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int jVal = reader.nextInt();
                    // Only values 0 to 2 are looked up in LogBuilders.ordinals(3); any other
                    // value, such as 5 or -1, falls back to 3.
                    justification = jVal <= 2 && jVal >= 0
                        ? LogBuilders.ordinals(3)[jVal]
                        : 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    letterSpacing = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = JsonColors.readColor(reader);
                    break;
                case 8:
                    strokeColor = JsonColors.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    outlineFill = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Only the first two numbers are read and scaled: [10, 20] with scale 2 gives
                    // (20, 40).
                    float px = (float) reader.nextDouble() * scale;
                    float py = (float) reader.nextDouble() * scale;
                    reader.endArray();
                    position = new PointF(px, py);
                    break;
                case 12:
                    reader.beginArray();
                    float sx = (float) reader.nextDouble() * scale;
                    float sy = (float) reader.nextDouble() * scale;
                    reader.endArray();
                    size = new PointF(sx, sy);
                    break;
                default:
                    // Both the name and the value of an unknown key are skipped so the reader
                    // stays aligned for the next hasNext.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The result is built only after endObject, so a read failure leaves no partly filled
        // document.
        TextDocument result = new TextDocument();
        result.text = text;
        result.fontFamily = fontFamily;
        result.fontSize = fontSize;
        result.justification = justification;
        result.tracking = tracking;
        result.lineHeight = lineHeight;
        result.letterSpacing = letterSpacing;
        result.fillColor = fillColor;
        result.strokeColor = strokeColor;
        result.strokeWidth = strokeWidth;
        result.outlineFill = outlineFill;
        result.position = position;
        result.size = size;
        return result;
    }

    static {
        // The order here defines the switch indexes, from t at 0 through sz at 12.
        NAMES = BillingStateUpdater.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    }
}
