/*
 * Shared constants for the four sides: each side defaults to a constant zero expression and has
 * its own validator.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DefaultValues {
    val defaultTop: Expression<Long> = Expression.constant(0L)
    val defaultBottom: Expression<Long> = Expression.constant(0L)
    val defaultLeft: Expression<Long> = Expression.constant(0L)
    val defaultRight: Expression<Long> = Expression.constant(0L)

    /**
     * Each side has a separate validator instance, and each is made with a different argument.
     */
    val topValidator: ValueValidator = ValueValidator(14)
    val bottomValidator: ValueValidator = ValueValidator(15)
    val leftValidator: ValueValidator = ValueValidator(16)
    val rightValidator: ValueValidator = ValueValidator(17)
}
