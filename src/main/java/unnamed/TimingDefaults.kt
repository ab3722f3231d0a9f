/*
 * Shared constant expression defaults: duration 800, autoplay true, repeat count 1 and start delay
 * 0. Duration, repeat count and start delay each also get their own ValueValidator.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object TimingDefaults {
    val defaultDuration: Expression<Long> = Expression.constant(800L)
    val defaultAutoplay: Expression<Boolean> = Expression.constant(true)
    val defaultRepeatCount: Expression<Long> = Expression.constant(1L)
    val defaultStartDelay: Expression<Long> = Expression.constant(0L)

    val durationValidator = ValueValidator(19)
    val repeatCountValidator = ValueValidator(20)
    val startDelayValidator = ValueValidator(21)
}
