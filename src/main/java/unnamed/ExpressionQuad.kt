/*
 * Holds four optional integer expressions, one per corner, and can compare them by their resolved
 * values, hash them and serialize them to JSON. equalsResolved evaluates both sides, each with its
 * own resolver. hash works on the expression objects themselves and keeps its result in
 * cachedHash. writeToJSON hands the instance to a QuadSerializer taken from the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class ExpressionQuad : JSONSerializable, Hashable {
    val topLeft: Expression<Long>?
    val topRight: Expression<Long>?
    val bottomLeft: Expression<Long>?
    val bottomRight: Expression<Long>?
    var cachedHash: Int? = null

    constructor(
        topLeft: Expression<Long>?,
        topRight: Expression<Long>?,
        bottomLeft: Expression<Long>?,
        bottomRight: Expression<Long>?
    ) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    fun equalsResolved(value: ExpressionQuad?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        // A null other quad is never equal.
        val other = value ?: return false
        // Each corner is evaluated with its own side's resolver. A null expression yields null, so
        // a missing corner matches only another missing corner. Evaluation stops at the first
        // mismatch.
        return ((topLeft?.evaluate(resolver) == other.topLeft?.evaluate(otherResolver) &&
                topRight?.evaluate(resolver) == other.topRight?.evaluate(otherResolver)) &&
                bottomLeft?.evaluate(resolver) == other.bottomLeft?.evaluate(otherResolver)) &&
                bottomRight?.evaluate(resolver) == other.bottomRight?.evaluate(otherResolver)
    }

    override fun hash(): Int {
        // The corner fields are read-only, so once a hash is stored, later calls return it without
        // recomputing.
        cachedHash?.let {
            return it
        };
        // Sum of the class hash and each present corner's hash, where a null corner adds 0; the
        // Int sum wraps on overflow.
        val i: Int = ExpressionQuad::class.hashCode() + (if (topLeft != null) topLeft.hashCode() else 0)
        val i2: Int = i + (if (topRight != null) topRight.hashCode() else 0)
        val i3: Int = i2 + (if (bottomLeft != null) bottomLeft.hashCode() else 0)
        val j: Int = i3 + (if (bottomRight != null) bottomRight.hashCode() else 0)
        this.cachedHash = j
        return j
    }

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if s2 holds any other type.
        val value: QuadSerializer = getBuiltInParserComponent().s2.value as QuadSerializer
        val builtInParsingContext = getBuiltInParsingContext()
        return value.toJson(builtInParsingContext, this)
    }
}
