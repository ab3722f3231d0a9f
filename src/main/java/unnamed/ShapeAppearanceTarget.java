package unnamed;

/**
 * Interface defining the basic shape appearance property.
 */
public interface ShapeAppearanceTarget {
    /**
     * Set a new shape appearance model object to define the current shape.
     */
    void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
