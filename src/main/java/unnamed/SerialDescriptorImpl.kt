/*
 * Describes a serializable class with a fixed number of elements. Callers add names and
 * optionality one at a time through addElement, and only after the last one is added is the
 * name-to-index map built that getElementIndex and getElementNames read. Element descriptors, type
 * parameter descriptors and the hash code come from lazy values produced by DescriptorLazyValue.
 * Two descriptors are equal when their serial names, type parameter descriptors and element counts
 * match and each element pair has the same serial name and kind.
 */
package unnamed

import java.util.Arrays

open class SerialDescriptorImpl(
    @JvmField val serialName: String,
    @JvmField val generatedSerializer: GeneratedTypeSerializer?,
    @JvmField val elementsCount: Int
) : TypeDescriptor, ElementNamesHolder {
    /**
     * Starting at -1 makes the first addElement write index 0; calling it more than elementsCount
     * times throws ArrayIndexOutOfBoundsException.
     */
    @JvmField
    var elementCounter: Int = -1

    @JvmField
    val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    @JvmField
    val propertiesAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementsCount)

    @JvmField
    val optionality: BooleanArray = BooleanArray(elementsCount)

    /**
     * Stays empty until the final element is added, so until then getElementIndex returns -3 for
     * every name and getElementNames is empty.
     */
    @JvmField
    var indices: Map<String, Int> = emptyMap()

    @JvmField
    val childSerializers: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorLazyValue(this, 0))

    @JvmField
    val typeParameterDescriptors: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorLazyValue(this, 1))

    @JvmField
    val hashCodeValue: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorLazyValue(this, 2))

    final override fun getElementNames(): Set<String> {
        return indices.keys
    }

    final override fun isNullable(): Boolean {
        return false
    }

    /** Returns -3 for names that are not elements of this descriptor. */
    final override fun getElementIndex(name: String): Int {
        val index = indices[name]
        if (index != null) {
            return index
        }
        return -3
    }

    final override fun getElementsCount(): Int {
        return elementsCount
    }

    final override fun getElementName(index: Int): String {
        return names[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SerialDescriptorImpl) {
            val descriptor: TypeDescriptor = other
            // Element descriptors are compared only by serial name and kind, not by equals.
            if (serialName == descriptor.getSerialName() &&
                Arrays.equals(
                    typeParameterDescriptors.value as Array<TypeDescriptor>,
                    other.typeParameterDescriptors.value as Array<TypeDescriptor>
                ) &&
                elementsCount == descriptor.getElementsCount()
            ) {
                for (i in 0 until elementsCount) {
                    if (getElementDescriptor(i).getSerialName() != descriptor.getElementDescriptor(i).getSerialName() ||
                        getElementDescriptor(i).getKind() != descriptor.getElementDescriptor(i).getKind()
                    ) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    final override fun getElementAnnotations(index: Int): List<Annotation> {
        return propertiesAnnotations[index] ?: emptyList()
    }

    override fun getElementDescriptor(index: Int): TypeDescriptor {
        // Asking for any element descriptor forces the childSerializers value to be computed.
        return (childSerializers.value as Array<TypeSerializer>)[index].getDescriptor()
    }

    final override fun getAnnotations(): List<Annotation> {
        return emptyList()
    }

    override fun getKind(): DescriptorKind {
        return StructureKinds.CLASS
    }

    final override fun getSerialName(): String {
        return serialName
    }

    override fun hashCode(): Int {
        return (hashCodeValue.value as Number).toInt()
    }

    final override fun isElementOptional(index: Int): Boolean {
        return optionality[index]
    }

    override fun isInline(): Boolean {
        return false
    }

    fun addElement(name: String, isOptional: Boolean) {
        elementCounter += 1
        val index = elementCounter
        names[index] = name
        optionality[index] = isOptional
        propertiesAnnotations[index] = null
        // Once the last element is added, build the name-to-index lookup.
        if (index == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in 0 until names.size) {
                map[names[i]] = i
            }
            indices = map
        }
    }

    override fun toString(): String {
        // For serialName "Team" with two elements, the result is "Team(" followed by the two
        // formatted elements joined by ", " and then ")".
        return (0 until elementsCount).joinToString(
            ", ",
            "$serialName(",
            ")",
            transform = ElementFormatter(this, 23)
        )
    }
}
