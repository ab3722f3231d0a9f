/*
 * Maps the "non_modal" type. Serializing writes an object with only a "type" key, and
 * deserializing ignores the context, parent template and JSON and returns a new NonModalTemplate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

public final class NonModalTemplateParser implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return new NonModalTemplate();
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return LogBuilders.newJsonObject(parsingContext, "type", "non_modal");
    }
}
