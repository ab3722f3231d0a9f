/*
 * Maps a point to and from a JSON object with "x" and "y" properties. Each property is read or
 * written through the coordinate parser held by the injected component holder. Both directions and
 * both fields use that same lazily provided parser.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointSerializer implements Serializer, Deserializer {
	public final ComponentHolder2 parserProvider;

	public PointSerializer(ComponentHolder2 parserProvider) {
		this.parserProvider = parserProvider;
	}

	@Override
	public Object deserialize(ParsingContext context, Object data) throws JSONException {

		JSONObject json = (JSONObject) data;
		LazyValue coordinateParser = this.parserProvider.coordinateParser;
		// Java evaluates the arguments left to right, so "x" is read before "y" and a failure in
		// "x" surfaces first.
		return new Point(
				(Coordinate) JsonPropertyParser.read(context, json, "x", coordinateParser),
				(Coordinate) JsonPropertyParser.read(context, json, "y", coordinateParser)
		);
	}

	@Override
	public Object serialize(ParsingContext context, Object instance) {

		Point value = (Point) instance;
		JSONObject json = new JSONObject();
		Coordinate x = value.x;
		LazyValue coordinateParser = this.parserProvider.coordinateParser;
		JsonPropertyParser.write(context, json, "x", x, coordinateParser);
		// Both properties go into a new object, so nothing beyond "x" and "y" is written.
		JsonPropertyParser.write(context, json, "y", value.y, coordinateParser);
		return json;
	}
}
