/*
 * Holds an x and y pair of unit values. It can compare them under two expression resolvers, hashes
 * them once and keeps the result, and writes them as JSON under "x" and "y" using the built-in
 * unit serializer.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class PositionData implements JSONSerializable, Hashable {

	public final UnitValue xProperty;
	public final UnitValue yProperty;
	/**
	 * Null until the first hash call, then reused on every later call.
	 */
	public Integer cachedHash;

	public PositionData(UnitValue x, UnitValue y) {
		this.xProperty = x;
		this.yProperty = y;
	}

	/**
	 * Both coordinates must match under the given resolvers; a null other is never equivalent.
	 */
	public final boolean isEquivalent(PositionData other, ExpressionResolver oldResolver, ExpressionResolver newResolver) {
		if (other == null) {
			return false;
		}
		return this.xProperty.equalsExpressions(other.xProperty, oldResolver, newResolver) && this.yProperty.equalsExpressions(other.yProperty, oldResolver, newResolver);
	}

	@Override
	public final int hash() {
		Number number = this.cachedHash;
		if (number != null) {
			return number.intValue();
		}
		// Adds the class hash to both coordinate hashes; int addition wraps on overflow, which is
		// allowed for a hash.
		int hashCode2 = ClassHashes.of(PositionData.class).hashCode() + this.xProperty.hash() + this.yProperty.hash();
		this.cachedHash = hashCode2;
		return hashCode2;
	}

	@Override
	public final JSONObject writeToJSON() {
		PointSerializer component = (PointSerializer) BuiltInParserKt.getBuiltInParserComponent().W5.getValue();
		ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
		component.getClass();
		JSONObject jSONObject = new JSONObject();
		// The same unit serializer writes both keys.
		AlarmConfig unitSerializer = component.parserProvider.M2;
		JsonPropertyParser.write(context, jSONObject, "x", this.xProperty, unitSerializer);
		JsonPropertyParser.write(context, jSONObject, "y", this.yProperty, unitSerializer);
		return jSONObject;
	}
}
