/*
 * Provides the common base for the two transition variants, ScopedWrapper and VariantAlternative.
 * It returns a variant's wrapped source, computes a hash that is stored after the first call, and
 * serializes through the built-in transition serializer.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class VariantValue implements JSONSerializable, Hashable {

	/**
	 * Null until hash() first runs, and reused from then on.
	 */
	public Integer cachedHash;

	public final Object getPayload() {
		if (this instanceof ScopedWrapper) {
			return ((ScopedWrapper) this).source;
		} else if (this instanceof VariantAlternative) {
			return ((VariantAlternative) this).source;
		} else {
			Assertions.unreachable();
			return null;
		}
	}
	
	@Override
	public final int hash() {
		var nonNullHash = this.cachedHash;
		if (nonNullHash != null) {
			return nonNullHash;
		}
		else {
			// The hash is the class hash plus the source's hash, so the two variants wrapping the
			// same source differ.
			int res = ClassHashes.hashOf(this.getClass()).hashCode();
			if (this instanceof ScopedWrapper) {
				res += ((ScopedWrapper) this).source.hash();
			} else if (this instanceof VariantAlternative) {
				res += ((VariantAlternative) this).source.hash();
			} else {
				Assertions.unreachable();
				return 0;
			}
			// No lock is taken, so racing threads may compute the same value twice before it is
			// stored.
			this.cachedHash = res;
			return res;
		}
	}
	
	@Override
	public final JSONObject writeToJSON() {
		// Uses the shared built-in parser component and parsing context instead of a
		// caller-supplied context.
		var serializer = (TransitionSerializer) BuiltInParserKt.getBuiltInParserComponent().transitionSerializer.getValue();
		return serializer.serializeTransition(BuiltInParserKt.getBuiltInParsingContext(), this);
	}

}
