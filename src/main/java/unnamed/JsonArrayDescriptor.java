/*
 * Describes a JSON array to the serialization layer as a list named
 * kotlinx.serialization.json.JsonArray, wrapping a list descriptor built on the JSON element
 * descriptor. Element lookups by name or index go to that wrapped descriptor. Fixed facts are
 * answered here directly: kind LIST, one element, never nullable or inline, no annotations.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements Descriptor {

	public final ListLikeDescriptor delegate;
	public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
	public static final String serialName = "kotlinx.serialization.json.JsonArray";

	public JsonArrayDescriptor() {
		JsonElementSerializer source = JsonElementSerializer.INSTANCE;
		// Runs during static initialisation because INSTANCE is built eagerly, so a missing
		// element descriptor fails the class load.
		this.delegate = new ListLikeDescriptor(Objects.requireNonNull(source.getDescriptor()), 1);
	}

	@Override
	public final boolean isNullable() {
		// getClass is called only for its null check on delegate, a pattern repeated below.
		delegate.getClass();
		return false;
	}

	@Override
	public final int getElementIndex(String name) {
		return delegate.getElementIndex(name);
	}

	@Override
	public final int elementsCount() {
		delegate.getClass();
		return 1;
	}

	@Override
	public final String getElementName(int index) {
		delegate.getClass();
		// Element names are the index as text: index 0 gives "0".
		return String.valueOf(index);
	}

	@Override
	public final List getElementAnnotations(int index) {
		return delegate.getElementAnnotations(index);
	}

	@Override
	public final Descriptor getElementDescriptor(int index) {
		return delegate.getElementDescriptor(index);
	}

	@Override
	public final List getAnnotations() {
		delegate.getClass();
		return kotlin.collections.CollectionsKt.emptyList();
	}

	@Override
	public final StateUtil getKind() {
		delegate.getClass();
		return StructureKind.LIST;
	}

	@Override
	public final String getSerialName() {
		return serialName;
	}

	@Override
	public final boolean isElementOptional(int i) {
		// The delegate is still called, but its answer is replaced by false.
		delegate.isElementOptional(i);
		return false;
	}

	@Override
	public final boolean isInline() {
		delegate.getClass();
		return false;
	}
}
