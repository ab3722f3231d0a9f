/*
 * Reads and writes stroke JSON keyed by its type field, pairing "solid" with SolidStroke and
 * "dashed" with ModelWrapper. deserialize first looks up a stored template under the type string,
 * and a template found there decides the branch. Each branch casts the template's inner model to
 * that branch's model type. serialize hands everything to writeStyle.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class StrokeStyleJsonParser(
    private val components: ComponentHolder2
) : Serializer<ModelBase>, Deserializer<ModelBase> {

    fun writeStyle(context: ParsingContext, value: ModelBase?): JSONObject? {
        return when (value) {
            is SolidStroke -> components.solidStrokeJsonParser.value.run {
                JSONObject().apply {
                    // Only the type discriminator is written into this object.
                    JsonPropertyParser.write(context, this, "type", "solid")
                }
            }

            is ModelWrapper -> components.dashedStrokeJsonParser.value.run {
                JSONObject().apply {
                    JsonPropertyParser.write(context, this, "type", "dashed")
                }
            }

            else -> {
                // Any other ModelBase subtype goes to Assertions.noWhenBranchMatched and yields
                // null rather than JSON.
                Assertions.noWhenBranchMatched()
                null
            }
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: Any?): ModelBase? {
        // Input that is not a JSONObject fails with ClassCastException here, before any field is
        // read.
        val data = data as JSONObject
        var type = JsonPropertyParser.readString(context, data, "type")
        // Example: type "myStroke" with a SolidStroke stored as the template named "myStroke" is
        // then read through the solid branch.
        val templateParent = context.templates.get(type) as? ModelBase

        // A stored template under that name decides the type
        if (templateParent != null) {
            type = if (templateParent is SolidStroke) "solid" else if (templateParent is ModelWrapper) "dashed" else {
                Assertions.noWhenBranchMatched()
                return null
            }
        }

        // A type that is neither solid nor dashed, and has no matching template, raises
        // typeMismatch naming the type field.
        return when (type) {
            "solid" -> components.solidStrokeJsonParser.value.run {
                when (templateParent) {
                    null -> null
                    is SolidStroke -> templateParent.value
                    is ModelWrapper -> templateParent.value
                    else -> { Assertions.noWhenBranchMatched(); return null }
                } as SolidStrokeModel?
                SolidStroke(SolidStrokeModel())
            }

            "dashed" -> components.dashedStrokeJsonParser.value.run {
                when (templateParent) {
                    null -> null
                    is SolidStroke -> templateParent.value
                    is ModelWrapper -> templateParent.value
                    else -> { Assertions.noWhenBranchMatched(); return null }
                } as DashedStrokeModel?
                ModelWrapper(DashedStrokeModel())
            }

            else -> throw typeMismatch(data, "type", type)
        }
    }

    /**
     * Both directions go through the same parser, so writeStyle's null for unknown subtypes is
     * also what serialize returns.
     */
    override fun serialize(context: ParsingContext, value: ModelBase?): Any? {
        return writeStyle(context, value)
    }
}
