/*
 * Holds a fade transition's alpha, duration, start delay and interpolator. It computes its hash on
 * first request and caches it, and writes itself to JSON through a serializer from the built-in
 * parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FadeTransition(
    val alpha: Expression<*>,
    val duration: Expression<*>,
    val startDelay: Expression<*>,
    val interpolator: String
) : JSONSerializable, Hashable {
    /**
     * The cache is not synchronized. Concurrent first calls each compute the same sum and store
     * it.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // The hash is a plain sum, so swapping the alpha and duration values gives the same
        // result.
        var result = FadeTransition::class.hashCode()
        result += alpha.hashCode()
        result += duration.hashCode()
        result += startDelay.hashCode()
        result += interpolator.hashCode()

        return result.also { cachedHash = it }
    }

    override fun writeToJSON(): JSONObject {
        // Resolves the lazily created serializer before using it
        builtInParserComponent.x4.value as kr1
        return kr1.b(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.Companion.constant(false)
        }
    }
}
