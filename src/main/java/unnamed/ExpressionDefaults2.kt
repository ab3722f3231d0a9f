/*
 * Holds shared constant default expressions, enum type helpers and a validator, used by div
 * parsing code. Every value is built once, when the object is first accessed.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults2 {

    val DefaultAlignment = Expression.constant(Alignment.CENTER)
    /**
     * DefaultCornerRadius and DefaultRadiusCopy are separate StateHolder instances that wrap equal
     * constants.
     */
    val DefaultCornerRadius = StateHolder(
        Expression.constant(20L)
    )
    val DefaultFontWeight = Expression.constant(FontWeight.NORMAL)
    val DefaultDisabled = Expression.constant(false)
    val DefaultBlendMode = Expression.constant(BlendMode.SOURCE_IN)
    val DefaultRadiusCopy = StateHolder(Expression.constant(20L))

    val TYPE_HELPER_ALIGNMENT = TypeHelper.from(Alignment.CENTER, EnumTypeChecks.IS_ALIGNMENT)

    val TYPE_HELPER_FONT_WEIGHT = TypeHelper.from(FontWeight.NORMAL, EnumTypeChecks.IS_FONT_WEIGHT)

    val TYPE_HELPER_BLEND_MODE = TypeHelper.from(BlendMode.SOURCE_IN, EnumTypeChecks.IS_BLEND_MODE)

    val RADIUS_VALIDATOR = ExpressionValidator(5)
}
