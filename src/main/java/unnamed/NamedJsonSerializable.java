/*
 * Wraps a single name as a JSON-serializable, hashable value whose key is that name. writeToJSON
 * takes the shared serializer from the built-in parser component and writes with the built-in
 * parsing context. hash adds a per-class hash to the name's hash and caches the sum, which stays
 * valid because the name is final.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class NamedJsonSerializable implements JSONSerializable, Hashable, KeyProvider {

	public final String name;

	public NamedJsonSerializable(String name) {
		this.name = name;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public JSONObject writeToJSON() {
		NamedJsonSerializableSerializer serializer = (NamedJsonSerializableSerializer) BuiltInParserKt.getBuiltInParserComponent()
			.K5
			.getValue();
		ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
		serializer.getClass();
		return NamedJsonSerializableSerializer.writeJson(context, this);
	}

	/**
	 * Null until hash() first runs, then reused.
	 */
	public Integer cachedHash;

	@Override
	public int hash() {
		if (cachedHash != null) {
			return cachedHash;
		}

		int result = ClassHashes.of(NamedJsonSerializable.class).hashCode();
		result += name.hashCode();
		cachedHash = result;
		return result;
	}
}
