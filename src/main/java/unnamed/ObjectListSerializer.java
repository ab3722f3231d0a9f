/*
 * Serializer singleton that converts an ObjectList to and from a list of elements handled by
 * ElementSerializer, and reports JsonArrayDescriptor as its descriptor. Both directions first pass
 * the decoder or encoder to a PlayerStatsMapper check.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ObjectListSerializer implements KSerializer {
    public static final ObjectListSerializer INSTANCE = new ObjectListSerializer();
    public static final JsonArrayDescriptor DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    @Override
    public Object deserialize(Decoder decoder) {
        PlayerStatsMapper.checkDecoder(decoder);
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        // The decoded elements come back as a List from ProtoCollectionAdapter and are wrapped in
        // a new ObjectList.
        return new ObjectList(
                (List) new ProtoCollectionAdapter(elementSerializer, 0).decode(decoder)
        );
    }

    @Override
    public Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ObjectList list = (ObjectList) o;

        PlayerStatsMapper.checkEncoder(encoder);
        KSerializer elementSerializer = ElementSerializer.INSTANCE;
        ListDescriptor listDescriptor = new ListDescriptor(
                Objects.requireNonNull(elementSerializer.getDescriptor()),
                1
        );
        // Size is read once and the loop writes exactly that many elements, indexed 0 to size-1,
        // so the iterator must yield at least size items; endStructure closes the collection begun
        // above.
        final int size = list.size();
        CompositeEncoder compositeEncoder = encoder.beginCollection(listDescriptor, size);
        final Iterator iterator = list.iterator();
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement(listDescriptor, i,
                    elementSerializer,
                    iterator.next()
            );
        }

        compositeEncoder.endStructure(listDescriptor);
    }
}
