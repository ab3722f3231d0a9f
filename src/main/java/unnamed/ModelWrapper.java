/*
 * Wraps a single DashedStrokeModel in a ModelBase subtype.
 */
package unnamed;

public final class ModelWrapper extends ModelBase {
    public final DashedStrokeModel model;

    public ModelWrapper(DashedStrokeModel dashedStrokeModel) {
        this.model = dashedStrokeModel;
    }
}
