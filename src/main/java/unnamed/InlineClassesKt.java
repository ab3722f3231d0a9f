/*
 * Recognises the four unsigned value types: the static block collects their serializer descriptors
 * into a fixed set, and isSupportedInline accepts a descriptor only when it reports itself inline
 * and that set contains it.
 */
package unnamed;

import java.util.Set;

public abstract class InlineClassesKt {

    public static final Set INLINE_CLASSES;

    static {
        // Null checks on the companion instances.
        UnsignedInt.Companion.getClass();
        UnsignedLong.Companion.getClass();
        UnsignedByte.Companion.getClass();
        UShortValue.Companion.getClass();
        INLINE_CLASSES = SetFactory.of(new Descriptor[]{UnsignedLongSerializer.descriptor, UnsignedIntSerializer.descriptor, UnsignedByteSerializer.descriptor, UShortSerializer.descriptor});
    }

    public static final boolean isSupportedInline(Descriptor descriptor) {
        return descriptor.isInline() && INLINE_CLASSES.contains(descriptor);
    }
}
