/*
 * Holds a named, indexed shape description and, acting as a factory, wraps itself with the host
 * and layer in a ShapePathContent node for drawing.
 */
package unnamed;

public final class NamedShapePath implements ShapePathFactory {
    public final boolean hidden;
    public final int index;
    public final String name;
    public final ShapeModifier shape;

    public NamedShapePath(String name, int index, ShapeModifier shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    @Override
    public final ContentNode create(DrawableHost drawableHost, AnimationModel animationModel, ContentLayer contentLayer) {
        return new ShapePathContent(drawableHost, contentLayer, this);
    }

    @Override
    public final String toString() {
        // Only name and index go into the text; shape and hidden are left out.
        return LogBuilders.appendIndex(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}
