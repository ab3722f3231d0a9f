package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultExpressions {
    val unitDefault: Expression<DisplayUnit> = Expression.constant(
        DisplayUnit.DP
    )

    /**
     * The validator accepts any DisplayUnit value, with DP as the default.
     */
    val unitTypeHelper: TypeHelper<DisplayUnit> = TypeHelper.from(DisplayUnit.DP) { it is DisplayUnit }
}
