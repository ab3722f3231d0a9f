/*
 * Shared defaults for card-style elements: constant expressions used when a property is absent,
 * type helpers that pair a default enum value with a check, and numbered validator holders.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object CardDefaults {

    @JvmField val alphaDefault = Expression.constant(1.0)
    @JvmField val borderDefault = DelegatingHolder(WrappedBorder(null, null, null))
    @JvmField val enabledDefault = Expression.constant(true)
    @JvmField val visibilityDefault = Expression.constant(Visibility.VISIBLE)
    @JvmField val shadowDefault = ShadowHolder(WrappedShadow(null, null, null))
    /**
     * The first declared enum constant serves as this helper's default, so reordering the enum
     * changes it.
     */
    @JvmField val alignmentHelper = TypeHelper.from(Alignment.values().first(), TypeValidators.cardAlignmentCheck)
    @JvmField val orientationHelper = TypeHelper.from(Orientation.values().first(), CardTypeValidators.orientationCheck)
    /**
     * Unlike the two helpers above, this one names VISIBLE directly, so its default does not
     * depend on the enum's order.
     */
    @JvmField val visibilityHelper = TypeHelper.from(Visibility.VISIBLE, CardTypeValidators.visibilityCheck)
    // The number picks which check the shared validator class performs.
    @JvmField val alphaValidator = ValidatorHolder(18)
    @JvmField val durationValidator = ValidatorHolder(19)
    @JvmField val offsetValidator = ValidatorHolder(20)
    @JvmField val marginValidator = ValidatorHolder(21)
}
