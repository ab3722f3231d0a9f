package unnamed;

/** A closed range of floating-point bounds. */
public interface FloatingPointBounds {
}
