/*
 * Base for a value with two variants that can hash and serialize itself. hash adds the class's
 * hash to the wrapped value's hash and caches the sum. writeToJSON hands this object to the shared
 * serializer taken from the built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivBase implements JSONSerializable, Hashable {

  public Integer cachedHash;

  @Override
  public final int hash() {
    // Once computed, the hash is returned on every later call without looking at the wrapped value
    // again.
    if (cachedHash != null) {
      return cachedHash;
    }
    int result = ClassHashes.classOf(getClass()).hashCode();
    if (this instanceof PrimaryVariant) {
      result += ((PrimaryVariant) this).value.hash();
    } else if (this instanceof SecondaryVariant) {
      result += ((SecondaryVariant) this).value.hash();
    } else {
      // An object that is neither variant goes to noWhenBranchMatched and gets 0, which is not
      // cached.
      Assertions.noWhenBranchMatched();
      return 0;
    }
    cachedHash = result;
    return result;
  }

  @Override
  public final JSONObject writeToJSON() {
    return ((DivBaseSerializer) BuiltInParserKt.getBuiltInParserComponent().p4.getValue()).serialize(
        BuiltInParserKt.getBuiltInParsingContext(), this);
  }

}
