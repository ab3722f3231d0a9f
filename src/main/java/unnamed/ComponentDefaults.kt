/*
 * Holds shared defaults for component parsing: constant expressions, type helpers that pair an
 * enum default with a check from TypeChecks, and validators each built from its own integer.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ComponentDefaults {
    val zeroValue = Expression.constant(0.0)
    val defaultUnit = Expression.constant(DisplayUnit.SP)
    val defaultOffset = Expression.constant(0L)
    /**
     * The default here is whichever Alignment constant is declared first, so reordering that enum
     * changes the default.
     */
    val alignmentHelper = TypeHelper.from(
        Alignment.values().first(),
        TypeChecks.alignmentCheck
    )
    val unitHelper = TypeHelper.from(
        DisplayUnit.SP,
        TypeChecks.unitCheck
    )
    /**
     * SizeUnit's first declared constant becomes the default in the same way.
     */
    val sizeUnitHelper = TypeHelper.from(
        SizeUnit.values().first(),
        TypeChecks.sizeUnitCheck
    )
    val fontWeightHelper = TypeHelper.from(
        PreloadMode.values().first(),
        TypeChecks.fontWeightCheck
    )
    val fontStyleHelper = TypeHelper.from(
        PreloadMode.values().first(),
        TypeChecks.fontStyleCheck
    )
    val fontSizeValidator =
        ValueValidator(16)
    val lineHeightValidator =
        ValueValidator(
            17
        )
    val letterSpacingValidator =
        ValueValidator(
            18
        )
    val offsetValidator =
        ValueValidator(
            19
        )
    val sizeValidator =
        ValueValidator(
            20
        )
    val radiusValidator =
        ValueValidator(
            21
        )
}
