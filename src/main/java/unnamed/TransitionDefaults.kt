/*
 * Provides shared constant defaults for transition repeat mode, easing, repeat count and start
 * delay, plus the enum type helpers and validators used when parsing them.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TransitionDefaults {

    val DefaultRepeatMode = Expression.constant(RepeatMode.NORMAL)
    val DefaultEaseType = Expression.constant(EaseType.LINEAR)
    /**
     * The default repeat count is a fixed count of one, wrapped in a CountHolder.
     */
    val DefaultRepeatCount = CountHolder(FixedCount(Expression.constant(1L)))
    val DefaultStartDelay = Expression.constant(0L)

    val TYPE_HELPER_REPEAT_MODE = TypeHelper.from(RepeatMode.NORMAL, TransitionTypeChecks.IS_REPEAT_MODE)

    val TYPE_HELPER_EASE_TYPE = TypeHelper.from(EaseType.LINEAR, TransitionTypeChecks.IS_EASE_TYPE)

    val REPEAT_COUNT_VALIDATOR = TransitionValidator(2)
    val START_DELAY_VALIDATOR = TransitionValidator(3)
}
