/*
 * Constant defaults, templates, enum type helpers and validators for alpha and visibility, created
 * once when the object is first accessed.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object VisibilityDefaults2 {
    val defaultAlpha: Expression<Double> = Expression.constant(1.0)
    /**
     * Both templates start from specs whose three fields are all null.
     */
    val alphaTemplate = FeedHolder(Feed2(null, null, null))

    val defaultVisibility: Expression<VisibilityMode> = Expression.constant(VisibilityMode.VISIBLE)
    val visibilityTemplate = VisibilityHolder(VisibilitySpec(null, null, null))

    /**
     * Each TypeHelper pairs a default enum value with a check. The alignment helpers default to
     * the first declared constant, so reordering those enums changes the default.
     */
    val horizontalAlignmentTypeHelper = TypeHelper.from(HorizontalAlignment.values().first(), EnumTypeCheck.HORIZONTAL_ALIGNMENT_CHECK)
    val verticalAlignmentTypeHelper = TypeHelper.from(VerticalAlignment.values().first(), EnumTypeCheck.VERTICAL_ALIGNMENT_CHECK)
    val visibilityTypeHelper = TypeHelper.from(VisibilityMode.VISIBLE, EnumTypeCheck.VISIBILITY_CHECK)
    /**
     * Alpha and visibility each get one value validator and one template validator.
     */
    val alphaValidator = ValueValidator(14)
    val alphaTemplateValidator = ValueValidator(15)

    val visibilityValidator = ValueValidator(16)
    val visibilityTemplateValidator = ValueValidator(17)
}
