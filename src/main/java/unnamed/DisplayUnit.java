/*
 * Three display units, each with its text label, plus static shortcuts to the dp and sp
 * converters.
 */
package unnamed;

public enum DisplayUnit {
    DP("dp"),
    SP("sp"),
    PX("px");

    public static final UnitConverter dpConverter = UnitConverter.DP;
    public static final UnitConverter spConverter = UnitConverter.SP;

    public final String label;

    DisplayUnit(String label) {
        this.label = label;
    }
}
