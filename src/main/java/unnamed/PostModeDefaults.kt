/*
 * Shared defaults for a request method: a constant POST expression, and a type helper built from
 * POST and the isRequestMethod validator.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object PostModeDefaults {

    @JvmField
    val defaultMode: Expression<RequestMethod> = Expression.constant(RequestMethod.POST)

    @JvmField
    val modeTypeHelper = TypeHelper.Companion.from(RequestMethod.POST, ValueValidators.isRequestMethod)
}
