/*
 * Wraps an ARGB int as an ir5 value, with shared BLACK and TRANSPARENT instances.
 */
package unnamed;

public final class ColorValue extends ir5
{
    public static final ColorValue BLACK;
    public static final ColorValue TRANSPARENT;
    public final int argb;
    
    static {
        BLACK = new ColorValue(-16777216);
        TRANSPARENT = new ColorValue(0);
    }
    
    public ColorValue(final int argb) {
        this.argb = argb;
    }
    
    @Override
    public final String toString() {
        // Always eight zero-padded hex digits, so TRANSPARENT prints #00000000.
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
