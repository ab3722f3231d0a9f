/*
 * Describes a serializable class from the parts gathered in a builder. Element names, descriptors,
 * annotations and optionality are copied into arrays indexed by element position. Name lookups use
 * a map built from those names. Equality compares the serial name, the type parameters and each
 * element's serial name and kind, and the hash is computed once, lazily.
 */
package unnamed

internal class SerialClassDescriptor(
    override val serialName: String,
    override val kind: StateUtil,
    private val elementsCount: Int,
    typeParameters: List<Descriptor>,
    builder: SerializersModuleBuilder
) : Descriptor, CachedNames {
    override val annotations: List<Annotation> = builder.annotations
    /**
     * The set and the array come from the same builder names; if names repeat, the set shrinks but
     * the array keeps every entry.
     */
    private val serialNamesSet: HashSet<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<Descriptor> = DescriptorArrays.toDescriptorArray(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality = builder.elementOptional.toBooleanArray()
    /**
     * With a duplicate name, associate keeps the last index, so names [a, b, a] map a to 2.
     */
    private val name2Index: Map<String, Int> = elementNames.withIndex().associate { (index, key) -> key to index }
    private val typeParameterDescriptors: Array<Descriptor> = DescriptorArrays.toDescriptorArray(typeParameters)

    /**
     * Computed by hashCodeImpl from the type parameter descriptors on the first hashCode call,
     * then reused.
     */
    private val _hashCode: Lazy<Int> = lazy {
        hashCodeImpl(typeParameterDescriptors)
    }

    /**
     * These getters read the arrays directly, so an index outside the array bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]
    override fun getElementNames(): Set<String> = serialNamesSet
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): Descriptor = elementDescriptors[index]
    override fun isNullable(): Boolean = false

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = name2Index[name] ?: -3
    override fun getElementsCount(): Int = elementsCount
    override fun getElementName(index: Int): String = elementNames[index]
    override fun isInline(): Boolean = false

    /**
     * Elements are matched only by their descriptors' serial name and kind, so element names,
     * annotations and optionality do not affect equality.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is SerialClassDescriptor &&
                serialName == other.serialName &&
                typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                elementsCount == other.elementsCount &&
                (0 until elementsCount).all {
                    getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                            getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
                }

    override fun hashCode(): Int = _hashCode.value

    /**
     * For example, Point with elements x and y whose descriptors are named kotlin.Int prints as
     * Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
        getElementName(it) + ": " + getElementDescriptor(it).serialName
    }
}
