/*
 * Holds a set of expression-valued transition style properties plus padding, which can be hashed
 * and written to JSON. hash adds the class's hash to each property's hash, counts null optional
 * properties as 0 and caches the sum after the first call. writeToJSON hands the object to the
 * shared transitionStyleSerializer with the built-in parsing context. The companion supplies
 * constant default expressions.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class TransitionStyle(
    val startDuration: Expression<Long>,
    val endDuration: Expression<Long>?,
    val startColor: Expression<Int>?,
    val endColor: Expression<Int>,
    val startOffset: Expression<Long>,
    val endOffset: Expression<Long>,
    val interpolator: Expression<AnimationType>?,
    val border: ExpressionQuad?,
    val alpha: Expression<Double>?,
    val pivotX: Expression<Double>,
    val pivotY: Expression<Double>,
    val scaleX: Expression<Double>,
    val scaleY: Expression<Double>?,
    val rotation: Expression<Double>?,
    val translationX: Expression<Double>?,
    val fontSize: Expression<Long>,
    val fontWeight: Expression<SizeUnit>,
    val letterSpacing: Expression<Double>,
    val lineHeight: Expression<Long>?,
    val padding: EdgeInsets
) : JSONSerializable, Hashable {
    /**
     * Set on the first hash call and returned afterwards without recomputing. This relies on every
     * property being a val.
     */
    private var hashCache: Int? = null

    override fun hash(): Int {
        val current = hashCache
        if (current != null) {
            return current
        }
        // Addition is order-independent, so swapping two equal-typed values, for example pivotX
        // and pivotY, gives the same hash. Int overflow simply wraps. border and padding
        // contribute through their own hash() rather than hashCode().
        var result = TransitionStyle::class.hashCode() + startDuration.hashCode() +
            (endDuration?.hashCode() ?: 0) +
            (startColor?.hashCode() ?: 0) +
            endColor.hashCode() +
            startOffset.hashCode() +
            endOffset.hashCode() +
            (interpolator?.hashCode() ?: 0) +
            (border?.hash() ?: 0) +
            (alpha?.hashCode() ?: 0) +
            pivotX.hashCode() +
            pivotY.hashCode() +
            scaleX.hashCode() +
            (scaleY?.hashCode() ?: 0) +
            (rotation?.hashCode() ?: 0) +
            (translationX?.hashCode() ?: 0) +
            fontSize.hashCode() +
            fontWeight.hashCode() +
            letterSpacing.hashCode() +
            (lineHeight?.hashCode() ?: 0) +
            padding.hash()
        hashCache = result
        return result
    }

    /**
     * Always serializes with the built-in parsing context, not one supplied by a caller.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.transitionStyleSerializer.value.serialize(builtInParsingContext, this)

    companion object {
        // Every default here is a constant expression, so evaluating it ignores any variables.
        val DEFAULT_DURATION: Expression<Int> = Expression.constant(-9120)
        val DEFAULT_COLOR: Expression<Int> = Expression.constant(-872415232)
        val DEFAULT_LONG_DURATION: Expression<Long> = Expression.constant(300L)
        val DEFAULT_TRANSITION: Expression<AnimationType> = Expression.constant(AnimationType.SLIDE)
        val DEFAULT_OFFSET: Expression<Long> = Expression.constant(12L)
        val DEFAULT_UNIT: Expression<DisplayUnit> = Expression.constant(DisplayUnit.SP)
        val DEFAULT_FONT_WEIGHT: Expression<SizeUnit> = Expression.constant(SizeUnit.REGULAR)
        val DEFAULT_MIN_VALUE: Expression<Int> = Expression.constant(Int.MIN_VALUE)
        val DEFAULT_ZERO: Expression<Long> = Expression.constant(0L)
        val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)
        // Four constant expressions passed by position in the order of EdgeInsets' constructor
        // parameters.
        val DEFAULT_PADDING: EdgeInsets = EdgeInsets(
            Expression.constant(6L),
            Expression.constant(8L),
            Expression.constant(8L),
            Expression.constant(6L)
        )
    }
}
