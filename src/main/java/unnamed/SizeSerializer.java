/*
 * Converts a size value between its JSON form and one of three holder types (percentage, fixed and
 * wrap_content), keyed by the "type" property. Serialization chooses by the holder's class and
 * passes the work to the matching parser held by templateProvider. Deserialization reads "type"
 * and builds the matching holder. For any other name it looks the name up as a template in the
 * parsing context and resolves that template. The generic serialize and deserialize entry points
 * only cast and forward, so callers must pass a SizeValue or a JSONObject.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SizeSerializer implements Serializer, Deserializer {
    public final ComponentHolder2 templateProvider;

    public SizeSerializer(final ComponentHolder2 templateProvider) {
        this.templateProvider = templateProvider;
    }

    public final JSONObject serializeSize(final ParsingContext context, final SizeValue gv) {
        if (gv instanceof PercentageSizeHolder) {
            return ((PercentageSizeParser)this.templateProvider.percentageSizeParser.getValue()).serializePercentage(context, ((PercentageSizeHolder)gv).value);
        }
        if (gv instanceof PageWidthHolder) {
            return ((FixedPageWidthJsonSerializer)this.templateProvider.fixedSizeParser.getValue()).serializeFixed(context, ((PageWidthHolder)gv).pageWidth);
        }
        if (gv instanceof WrapContentSizeHolder) {
            ((WrapContentSizeParser)this.templateProvider.wrapContentSizeParser.getValue()).getClass();
            final JSONObject jsonObject = new JSONObject();
            JsonPropertyParser.write(context, jsonObject, "type", "wrap_content");
            return jsonObject;
        }
        // Any SizeValue subtype not matched above ends up at noBranchMatched.
        BranchErrors.noBranchMatched();
        return null;
    }

    @Override
    public final Object deserialize(final ParsingContext parsingContext, final Object obj) throws JSONException {
        final JSONObject jsonObject = (JSONObject)obj;
        final String readString = JsonPropertyParser.readString(parsingContext, jsonObject, "type");
        // Cases compare String.hashCode() first and then equals, so a name whose hash matches a
        // known literal but whose text differs still falls through to the template lookup.
        switch (readString.hashCode()) {
            case -921832806: {
                if (readString.equals("percentage")) {
                    final PercentageSize percentageSize = ((PercentageSizeParser)this.templateProvider.percentageSizeParser.getValue()).deserializePercentage(parsingContext, jsonObject);
                    return new PercentageSizeHolder(percentageSize);
                }
                break;
            }
            case 97445748: {
                if (readString.equals("fixed")) {
                    final FixedSize fixedSize = ((FixedPageWidthJsonSerializer)this.templateProvider.fixedSizeParser.getValue()).deserializeFixed(parsingContext, jsonObject);
                    return new PageWidthHolder(fixedSize);
                }
                break;
            }
            case 343327108: {
                if (!readString.equals("wrap_content")) {
                    break;
                }
                ((WrapContentSizeParser)this.templateProvider.wrapContentSizeParser.getValue()).getClass();
                // A wrap_content size takes no further properties from the JSON; the parser is
                // fetched only for the same null check as in serializeSize.
                return new WrapContentSizeHolder(new WrapContentSize());
            }
        }
        // Unknown type names are treated as template ids; for example, "type":"my_size" is looked
        // up among the context's templates, and an id that is not found is left to getOrThrow.
        final EntityTemplate orThrow = parsingContext.getTemplates().getOrThrow(readString, jsonObject);
        final SizeTemplate template;
        if (orThrow instanceof SizeTemplate) {
            template = (SizeTemplate)orThrow;
        } else {
            template = null;
        }
        // A template that exists but is not a SizeTemplate is reported as a type mismatch on the
        // "type" property.
        if (template == null) {
            throw ParsingExceptionKt.typeMismatch(jsonObject, "type", readString);
        }
        // The resolver receives both the found template and the original JSON object.
        return ((SizeTemplateResolver)this.templateProvider.sizeTemplateResolver.getValue()).resolve(parsingContext, template, jsonObject);
    }

    @Override
    public final Object serialize(final ParsingContext parsingContext, final Object o) {
        return this.serializeSize(parsingContext, (SizeValue)o);
    }
}
