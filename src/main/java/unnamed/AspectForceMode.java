/*
 * Lists three aspect options, none, square or rectangle, with no data attached.
 */
package unnamed;

public enum AspectForceMode {
    FORCE_NONE,

    FORCE_SQUARE,

    FORCE_RECTANGLE
}
