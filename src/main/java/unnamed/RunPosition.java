/*
 * Holds a mutable position and length plus a fixed type, maps the length to a code and formats
 * itself. DEFAULT is one shared instance with all values 0, and writes to its public fields are
 * seen by every holder.
 */
package unnamed;

public final class RunPosition {
    public static final RunPosition DEFAULT =
            new RunPosition(
                    0,
                    0,
                    0);
    public int position;
    public int length;
    public final int type;

    public RunPosition(int position, int length, int type) {
        this.type = type;
        this.position = position;
        this.length = length;
    }

    /**
     * Both type branches use the same table, so only length matters. For example, length 23 gives
     * 15, and any length other than 2, 5, 22, 23, 29 or 42 gives 0.
     */
    public int getCursorCode() {
        switch (this.type) {
            case 4:
                switch (this.length) {
                    case 2:
                        return 10;
                    case 5:
                        return 11;
                    case 22:
                        return 1073741824;
                    case 23:
                        return 15;
                    case 29:
                        return 12;
                    case 42:
                        return 16;
                    default:
                        return 0;
                }
            default:
                switch (this.length) {
                    case 2:
                        return 10;
                    case 5:
                        return 11;
                    case 22:
                        return 1073741824;
                    case 23:
                        return 15;
                    case 29:
                        return 12;
                    case 42:
                        return 16;
                    default:
                        return 0;
                }
        }
    }

    @Override
    public String toString() {
        // Only type 0 prints fields, as in RunPosition[position = 3, length = 5]; other types fall
        // back to Object's identity string.
        switch (this.type) {
            case 0:
                return RunPosition.class.getSimpleName() + "[position = " + position + ", length = " + length + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Position and length stay 0, and type 6 makes toString use the identity form.
     */
    public RunPosition() {
        this.type = 6;
    }
}
