/*
 * Holds shared defaults: a constant expression and a type helper, both defaulting to
 * ExpressionKind.ON_CONDITION, plus one validator instance.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults {
    val onConditionExpression = Expression.constant(
        ExpressionKind.ON_CONDITION
    )

    val onConditionTypeHelper = TypeHelper.from(
        ExpressionKind.ON_CONDITION,
        { it is ExpressionKind }
    )

    val validator = ExpressionValidator(26)
}
