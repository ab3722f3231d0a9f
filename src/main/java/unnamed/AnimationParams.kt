/*
 * Holds three expression-valued animation settings (duration, easing and start delay). It computes
 * a memoized hash over them and writes itself to JSON through a serializer taken from the built-in
 * parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class AnimationParams(
    val duration: Expression<Long>,
    val interpolator: Expression<EaseType?>,
    val startDelay: Expression<Long>
) : JSONSerializable, Hashable {
    var cachedHash: Int? = null

    companion object {
        private val DURATION_DEFAULT_VALUE = Expression.constant(200L)
        private val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(EaseType.EASE_IN_OUT)
        private val START_DELAY_DEFAULT_VALUE = Expression.constant(0L)
    }

    /**
     * The first call adds the class hash to the hashes of the three expressions and stores the sum
     * in cachedHash. Later calls return the stored sum without recomputing it.
     */
    override fun hash(): Int {
        val i = cachedHash
        if (i != null) {
            return i
        }
        val hash = AnimationParams::class.hashCode() + duration.hashCode() + interpolator.hashCode() + startDelay.hashCode()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        // Serialization is handed to the component's animation params serializer. The cast throws
        // ClassCastException if that serializer is not a ParamsSerializer.
        return (getBuiltInParserComponent().animationParamsSerializer.value as ParamsSerializer).serializeValue(getBuiltInParsingContext(), this)
    }
}
