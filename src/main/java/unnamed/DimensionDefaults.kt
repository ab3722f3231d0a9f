package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DimensionDefaults {

    @JvmField val unitDefault = Expression.constant(DisplayUnit.DP)
    /**
     * The helper and the default both use DP, so an unset unit and a fallback unit agree.
     */
    @JvmField val unitHelper = TypeHelper.from(DisplayUnit.DP, TypeValidators.dimensionUnitCheck)
    // The number picks which check the shared validator class performs.
    @JvmField val unitValidator = ValidatorHolder(1)
}
