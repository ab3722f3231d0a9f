/*
 * Holds a focus style made of an optional corner radius, three boolean expressions and a shadow.
 * Equivalence compares the values the expressions evaluate to, each side under its own resolver.
 * Hashing instead combines the expressions' own hash codes with the child hashes, and the result
 * is cached after the first call. JSON output goes through the focus-style serializer taken from
 * the built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivFocusStyle(
    val cornerRadius: EdgeInsets?,
    val isEnabled: Expression<Boolean>,
    val isSelected: Expression<Boolean>,
    val isFocused: Expression<Boolean>,
    val shadow: Shadow,
) : JSONSerializable, Hashable {
    /**
     * Filled by hash on its first call, and never reset by any method here.
     */
    private var cachedHash: Int? = null

    /**
     * The operands are joined with &&, so evaluation stops at the first part that differs. Two
     * styles built from different expressions are still equivalent when those expressions resolve
     * to equal values. When this side has no corner radius, the other side must have none either.
     */
    fun isEquivalent(other: DivFocusStyle?, thisResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        val thisCornerRadius = this.cornerRadius
        val otherCornerRadius = other.cornerRadius
        return (if (thisCornerRadius != null) {
            thisCornerRadius.isEquivalent(otherCornerRadius, thisResolver, otherResolver)
        } else {
            otherCornerRadius == null
        })
                && this.isEnabled.evaluate(thisResolver) == other.isEnabled
            .evaluate(otherResolver)
                && this.isSelected.evaluate(thisResolver) == other.isSelected
            .evaluate(otherResolver)
                && this.isFocused.evaluate(thisResolver) == other.isFocused
            .evaluate(otherResolver)
                && this.shadow.isEquivalent(other.shadow, thisResolver, otherResolver)
    }

    override fun hash(): Int {
        val cachedHash = this.cachedHash
        if (cachedHash != null) {
            return cachedHash
        }
        // The parts are summed rather than mixed, so swapping the isEnabled and isSelected
        // expressions gives the same hash. Int overflow in the sum wraps silently.
        var result = DivFocusStyle::class.hashCode()
        result += cornerRadius?.hash() ?: 0
        result += isEnabled.hashCode()
        result += isSelected.hashCode()
        result += isFocused.hashCode()
        result += shadow.hash()
        this.cachedHash = result
        return result
    }

    /**
     * Uses the built-in parsing context, not the context that parsed this object.
     */
    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().focusStyleComponent.value as DivFocusStyleJsonSerializer).serialize(
            getBuiltInParsingContext(),
            this
        )
    }

    /**
     * The defaults are false for enabled and for selected, and true for focused.
     */
    companion object {
        private val IS_ENABLED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        private val IS_SELECTED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        private val IS_FOCUSED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(true)
    }
}
