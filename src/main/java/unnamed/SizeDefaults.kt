package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object SizeDefaults {
    /**
     * Built once, when this object is first used.
     */
    @JvmField val parser = ParserHolder(DelegatingFunctionsHolder())
    @JvmField val unitDefault = Expression.constant(DisplayUnit.DP)
    @JvmField val scaleDefault = Expression.constant(1.0)
    /**
     * Same DP fallback as unitDefault, so parsed and unset units agree.
     */
    @JvmField val unitHelper = TypeHelper.from(DisplayUnit.DP, TypeValidators.unitCheck)
    // The number picks which check the shared validator class performs.
    @JvmField val scaleValidator = ValidatorHolder(17)
}
