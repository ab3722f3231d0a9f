/*
 * Wraps a descriptor to mark it nullable: the serial name gains a trailing "?" (a delegate named
 * "Int" becomes "Int?"), isNullable is always true, and every other query is forwarded to the
 * delegate.
 */
package unnamed

class NullableSerialDescriptor(val delegate: Descriptor) : Descriptor, DescriptorMarker {
    override val serialName: String = delegate.serialName + "?"
    override val isNullable: Boolean = true
    override val cachedElementNames: Set<String> = delegate.elementNameSet()

    override fun getElementIndex(name: String) = delegate.getElementIndex(name)
    override val elementsCount get() = delegate.elementsCount
    override fun getElementName(index: Int) = delegate.getElementName(index)

    /**
     * Two wrappers are equal when their delegates are equal; the hash is the delegate's times 31,
     * so it differs from the bare delegate's hash.
     */
    override fun equals(other: Any?) =
        this === other || (other is NullableSerialDescriptor && delegate == other.delegate)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): Descriptor = delegate.getElementDescriptor(index)
    override val annotations: List<Annotation> get() = delegate.annotations
    override val kind: StateUtil get() = delegate.kind
    override fun hashCode() = delegate.hashCode() * 31
    override fun isElementOptional(index: Int) = delegate.isElementOptional(index)
    override val isInline: Boolean get() = delegate.isInline
    override fun toString() = "$delegate?"

}
