/*
 * Defines six shared HSV presets, each holding three-entry saturation, value and hue arrays. The
 * constructor fills common defaults, then the static block overwrites chosen entries per preset.
 * The vibrant presets share saturation 0.35, 1, 1 and the muted ones 0, 0.3, 0.4. The light,
 * middle and dark variants take value entries 0.55/0.74/1, 0.3/0.5/0.7 and 0/0.26/0.45.
 */
package unnamed;

public final class HsvTheme {
    public static final HsvTheme LIGHT_VIBRANT = new HsvTheme();

    public static final HsvTheme VIBRANT;

    public static final HsvTheme DARK_VIBRANT;

    public static final HsvTheme LIGHT_MUTED;

    public static final HsvTheme MUTED;

    public static final HsvTheme DARK_MUTED;

    /**
     * The arrays are final but their entries are not, so a write through a preset changes it for
     * every user of that shared instance.
     */
    public final float[] saturationRange = new float[3];

    public final float[] valueRange = new float[3];

    public final float[] hueRange = new float[3];

    public HsvTheme() {
        saturationRange[0] = 0f;
        saturationRange[1] = 0.5f;
        saturationRange[2] = 1f;

        valueRange[0] = 0f;
        valueRange[1] = 0.5f;
        valueRange[2] = 1f;

        // No preset overrides hue, so all six keep 0.24, 0.52, 0.24.
        hueRange[0] = 0.24f;
        hueRange[1] = 0.52f;
        hueRange[2] = 0.24f;
    }

    static {
        // LIGHT_VIBRANT is built by its field initializer, which runs before this block in text
        // order, so it already exists here.
        LIGHT_VIBRANT.valueRange[0] = 0.55f;
        LIGHT_VIBRANT.valueRange[1] = 0.74f;
        LIGHT_VIBRANT.saturationRange[0] = 0.35f;
        LIGHT_VIBRANT.saturationRange[1] = 1f;

        VIBRANT = new HsvTheme();
        VIBRANT.valueRange[0] = 0.3f;
        VIBRANT.valueRange[1] = 0.5f;
        VIBRANT.valueRange[2] = 0.7f;
        VIBRANT.saturationRange[0] = 0.35f;
        VIBRANT.saturationRange[1] = 1f;

        DARK_VIBRANT = new HsvTheme();
        DARK_VIBRANT.valueRange[1] = 0.26f;
        DARK_VIBRANT.valueRange[2] = 0.45f;
        DARK_VIBRANT.saturationRange[0] = 0.35f;
        DARK_VIBRANT.saturationRange[1] = 1f;

        LIGHT_MUTED = new HsvTheme();
        LIGHT_MUTED.valueRange[0] = 0.55f;
        LIGHT_MUTED.valueRange[1] = 0.74f;
        LIGHT_MUTED.saturationRange[1] = 0.3f;
        LIGHT_MUTED.saturationRange[2] = 0.4f;

        MUTED = new HsvTheme();
        MUTED.valueRange[0] = 0.3f;
        MUTED.valueRange[1] = 0.5f;
        MUTED.valueRange[2] = 0.7f;
        MUTED.saturationRange[1] = 0.3f;
        MUTED.saturationRange[2] = 0.4f;

        DARK_MUTED = new HsvTheme();
        DARK_MUTED.valueRange[1] = 0.26f;
        DARK_MUTED.valueRange[2] = 0.45f;
        DARK_MUTED.saturationRange[1] = 0.3f;
        DARK_MUTED.saturationRange[2] = 0.4f;
    }
}
