/*
 * Shared default values for the component parsers, gathered in one object. It holds constant
 * expressions, holders built around empty specs, type helpers with a fallback value and a type
 * check, and six range validators.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * As a Kotlin object, it builds all these values once, on first access, and every caller shares
 * the same instances.
 */
object DivDefaults {
    val textColor: Expression<Int> = Expression.constant(16768096)
    val scaleLarge: Expression<Double> = Expression.constant(1.3)
    val scaleNormal: Expression<Double> = Expression.constant(1.0)
    val fontScale: Expression<ScaleMode> = Expression.constant(ScaleMode.SCALE)
    val defaultBorder: DelegatingHolder = DelegatingHolder(BorderSpec(null, null, null))
    val borderColor: Expression<Int> = Expression.constant(865180853)
    val alphaHalf: Expression<Double> = Expression.constant(0.5)
    /**
     * Uses RoundedRectangleData's own default corner radius, height and width, and leaves its two
     * nullable parts null.
     */
    val defaultShadow: RoundedRectangleShape = RoundedRectangleShape(RoundedRectangleData(null, RoundedRectangleData.DEFAULT_CORNER_RADIUS, RoundedRectangleData.DEFAULT_HEIGHT, RoundedRectangleData.DEFAULT_WIDTH, null))
    val defaultDuration: StateHolder = StateHolder(Expression.constant(15L))
    val defaultVisibility: Expression<VisibilityMode> = Expression.constant(VisibilityMode.VISIBLE)
    val defaultSize: ShadowHolder = ShadowHolder(SizeSpec(null, null, null))
    /**
     * The fallback is whichever HorizontalAlignment constant is declared first, so reordering the
     * enum changes it. The check accepts any HorizontalAlignment.
     */
    val alignHorizontalHelper: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.values().first()) { it is HorizontalAlignment }
    val alignVerticalHelper: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.values().first()) { it is VerticalAlignment }
    /**
     * This helper names ScaleMode.SCALE directly, the same value as fontScale.
     */
    val fontWeightHelper: TypeHelper<ScaleMode> = TypeHelper.from(ScaleMode.SCALE) { it is ScaleMode }
    /**
     * Its fallback VISIBLE matches defaultVisibility.
     */
    val visibilityHelper: TypeHelper<VisibilityMode> = TypeHelper.from(VisibilityMode.VISIBLE) { it is VisibilityMode }
    /**
     * Each validator is built once with its argument, 0 through 5.
     */
    val rangeValidator0: RangeValidator = RangeValidator(0)
    val rangeValidator1: RangeValidator = RangeValidator(1)
    val rangeValidator2: RangeValidator = RangeValidator(2)
    val rangeValidator3: RangeValidator = RangeValidator(3)
    val rangeValidator4: RangeValidator = RangeValidator(4)
    val rangeValidator5: RangeValidator = RangeValidator(5)
}
