/*
 * Holds one shared instance of each default expression and number validator, so callers reuse
 * these constants rather than building new ones on every parse.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults3 {
    val trueExpression: Expression<Boolean> = Expression.constant(true)
    val oneExpression: Expression<Long> = Expression.constant(1L)
    val eightHundredExpression: Expression<Long> = Expression.constant(800L)
    val fiftyExpression: Expression<Long> = Expression.constant(50L)
    val minSizeValidator: NumberValidator = NumberValidator(4)
    val maxSizeValidator: NumberValidator = NumberValidator(5)
    val rangeSizeValidator: NumberValidator = NumberValidator(6)
}
