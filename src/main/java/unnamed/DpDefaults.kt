/*
 * Holds shared DP defaults for div parsing: a constant DP expression, and a type helper that
 * defaults to DP and accepts only DisplayUnit values.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DpDefaults {
    companion object {
        @JvmField
        val defaultDp = Expression.constant(DisplayUnit.DP)

        @JvmField
        val dpTypeHelper = TypeHelper.Companion.from(DisplayUnit.DP, { it is DisplayUnit })
    }
}
