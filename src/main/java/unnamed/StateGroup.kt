/*
 * Holds a named group of selector items under one expression and offers structural comparison, a
 * memoised hash and JSON output through the built-in serializer held as d2. isEquivalentTo
 * evaluates each side's expressions with that side's own resolver, so two groups match when their
 * resolved values agree, even if the Expression objects differ.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class StateGroup(
    @JvmField
    val expression: Expression<*>,

    @JvmField
    val name: String,

    @JvmField
    val items: List<SelectorData>
) : JSONSerializable, Hashable
{
    private var cachedHash: Int? = null

    fun isEquivalentTo(
        other: StateGroup?,
        expressionResolver: ExpressionResolver,
        otherExpressionResolver: ExpressionResolver
    ): Boolean
    {
        if (other == null) {
            return false
        }

        // Expressions are evaluated on every call, so the result reflects each resolver's current
        // state.
        if (expression.evaluate(resolver = expressionResolver) !=
            other.expression.evaluate(resolver = otherExpressionResolver)
        ) {
            return false
        }

        if (name != other.name) {
            return false
        }

        // Items must match in count and in order: item i is compared only with the other group's
        // item i, and the && chain stops at the first part that fails.
        return other.items.size == items.size && items.withIndex().all {
            val item = it.value
            val otherItem: SelectorData? = other.items[it.index]
            if (otherItem == null) {
                // Because all is inline, this return exits isEquivalentTo itself, not just the
                // lambda.
                return false
            }

            item.state.isEquivalentTo(
                other = otherItem.state,
                expressionResolver = expressionResolver,
                otherExpressionResolver = otherExpressionResolver
            ) && item.name?.evaluate(resolver = expressionResolver) ==
                    otherItem.name?.evaluate(resolver = otherExpressionResolver) &&
                    item.isSelected.evaluate(resolver = expressionResolver) ==
                    otherItem.isSelected.evaluate(resolver = otherExpressionResolver)
        }
    }

    override fun hash(): Int {
        var cachedHash = this.cachedHash
        if (cachedHash != null) {
            return cachedHash
        }

        val classHash: Int = StateGroup::class.hashCode()
        // sumOf does not depend on order, so reordering the items keeps the same hash even though
        // isEquivalentTo would treat the two groups as different.
        cachedHash = classHash + expression.hashCode() + name.hashCode() +
                items.sumOf { it.hash() }

        this.cachedHash = cachedHash

        return cachedHash
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.d2.value.serialize(
        builtInParsingContext,
        this
    )
}
