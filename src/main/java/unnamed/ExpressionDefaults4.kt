/*
 * Shared default constants for expression parsing: a constant default value, a false flag, AUTO
 * mode, and a TypeHelper pairing ExpressionValue.DEFAULT with its validator.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults4 {

    @JvmField
    val defaultValue: Expression<ExpressionValue> = Expression.constant(ExpressionValue.DEFAULT)

    @JvmField
    val defaultFlag: Expression<Boolean> = Expression.constant(false)

    @JvmField
    val defaultMode: ExpressionMode = ExpressionMode.AUTO

    @JvmField
    val typeHelper: TypeHelper<ExpressionValue> = TypeHelper.from(
        ExpressionValue.DEFAULT,
        TypeValidators.expressionValue
    )
}
