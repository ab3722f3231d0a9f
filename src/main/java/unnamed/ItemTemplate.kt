/*
 * Holds seven item properties as untyped template fields and makes JSON by passing itself, with
 * the built-in parsing context, to the item serializer held by the built-in parser component; the
 * class itself does no parsing or validation.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ItemTemplate(
    @JvmField val textField: Field<*>,
    @JvmField val colorField: Field<*>,
    @JvmField val visibilityField: Field<*>,
    @JvmField val sizeField: Field<*>,
    @JvmField val marginField: Field<*>,
    @JvmField val paddingField: Field<*>,
    @JvmField val actionField: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        // The serializer is fetched from the component on every call, and the cast fails with
        // ClassCastException if that entry holds another serializer type.
        val serializer = builtInParserComponent.I.value as ItemTemplateSerializer
        val context = builtInParsingContext
        return serializer.serialize(context, this)
    }

    companion object {
        private val COLOR_DEFAULT = Expression.constant(ItemMode.DEFAULT)
        private val IS_VISIBLE_DEFAULT = Expression.constant(false)
        private val PADDING_DEFAULT = ItemDefaults.defaultCheck
    }
}
