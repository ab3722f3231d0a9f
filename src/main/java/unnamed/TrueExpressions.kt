/*
 * Holds one shared Expression constant that always evaluates to true.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object TrueExpressions {
    val trueExpression: Expression<Boolean> = Expression.constant(true)
}
