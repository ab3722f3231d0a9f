/*
 * Gathers defaults for a text-like element in one object: constant expressions for alpha, font
 * size and unit, colors, rotation and visibility; holders for border and shadow; type helpers that
 * each pair a default enum value with a check from TypeValidators; and numbered ValidatorHolder2
 * instances.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues2 {
    @JvmField val alpha = Expression.constant(1.0)
    @JvmField val fontSize = Expression.constant(12L)
    @JvmField val fontSizeUnit = Expression.constant(DisplayUnit.SP)
    /**
     * Built with three null arguments, so no part of the wrapped border is set.
     */
    @JvmField val border = DelegatingHolder(WrappedBorder(null, null, null))
    @JvmField val backgroundColor = Expression.constant(0x73000000)
    @JvmField val rotation = Expression.constant(0.0)
    @JvmField val shadowColor = Expression.constant(-0x1000000)
    @JvmField val visibility = Expression.constant(Visibility.VISIBLE)
    @JvmField val borderTemplate = ShadowHolder(WrappedShadow(null, null, null))

    /**
     * Takes the first declared constant as the default, so changing the enum's order changes the
     * default.
     */
    @JvmField val alignmentHelper = TypeHelper.from(Alignment.values().first(), TypeValidators.alignmentCheck)
    @JvmField val orientationHelper = TypeHelper.from(Orientation.values().first(), TypeValidators.orientationCheck)
    /**
     * The default is the same SP unit used by the fontSizeUnit expression above.
     */
    @JvmField val fontSizeUnitHelper = TypeHelper.from(DisplayUnit.SP, TypeValidators.fontSizeUnitCheck)
    @JvmField val easingHelper = TypeHelper.from(SizeUnit.values().first(), TypeValidators.sizeUnitCheck)
    @JvmField val visibilityHelper = TypeHelper.from(Visibility.VISIBLE, TypeValidators.visibilityCheck)

    // The number picks which check the shared validator class performs.
    @JvmField val alphaValidator = ValidatorHolder2(17)
    /**
     * The numbers run from 17 to 24 with no gaps or repeats.
     */
    @JvmField val fontSizeValidator = ValidatorHolder2(18)
    @JvmField val rotationValidator = ValidatorHolder2(19)
    @JvmField val shadowValidator = ValidatorHolder2(20)
    @JvmField val borderValidator = ValidatorHolder2(21)
    @JvmField val durationValidator = ValidatorHolder2(22)
    @JvmField val offsetValidator = ValidatorHolder2(23)
    @JvmField val marginValidator = ValidatorHolder2(24)
}
