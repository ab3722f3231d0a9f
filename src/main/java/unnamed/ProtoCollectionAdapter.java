/*
 * Adapts three collection types (ArrayList, HashSet and LinkedHashSet) to CollectionAdapterBase.
 * The kind fixed at construction decides which type every method creates, casts to and fills. The
 * constructor builds one CollectionDescriptor from the registry's descriptor, and getDescriptor
 * returns that same object for every kind. Elements arrive through addAt, and only the list
 * honours the index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class ProtoCollectionAdapter extends CollectionAdapterBase {
    // 0: ArrayList, 1: HashSet, otherwise LinkedHashSet
    public final int kind;
    /**
     * Built once, mapping kind 1 to descriptor code 2, kind 2 to 3 and any other kind to 1. So
     * kind 0 and kind 3 both get code 1, yet kind 3 still creates a LinkedHashSet.
     */
    public final ListLikeDescriptor descriptor;

    public ProtoCollectionAdapter(CodecRegistry codecRegistry, int kind) {
        super(codecRegistry);
        this.kind = kind;
        // getClass acts as a null check on codecRegistry, after super has already received it.
        // requireNonNull then throws if the registry has no descriptor.
        codecRegistry.getClass();
        this.descriptor = new CollectionDescriptor(Objects.requireNonNull(codecRegistry.getDescriptor()), kind == 1 ? 2 : kind == 2 ? 3 : 1);
    }

    @Override
    public final Object newCollection() {
        // Kind 2, and any value other than 0 or 1, falls to LinkedHashSet.
        switch (kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new HashSet();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        // The cast must match kind: passing a HashSet to a kind-0 adapter throws
        // ClassCastException, and null fails the getClass check.
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.getClass();
                return arrayList.size();
            case 1:
                HashSet hashSet = (HashSet) obj;
                hashSet.getClass();
                return hashSet.size();
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.getClass();
                return linkedHashSet.size();
        }
    }

    @Override
    public final Iterator iteratorOf(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.iterator();
    }

    @Override
    public final int countOf(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.size();
    }

    @Override
    public final Object getElement(Object mutable) {
        switch (kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        switch (kind) {
            case 0:
                return (CollectionDescriptor) descriptor;
            case 1:
                return (CollectionDescriptor) descriptor;
            default:
                return (CollectionDescriptor) descriptor;
        }
    }

    @Override
    public final Object asMutable(Object maybeFromCache) {
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) maybeFromCache;
                arrayList.getClass();
                return maybeFromCache;
            case 1:
                HashSet hashSet = (HashSet) maybeFromCache;
                hashSet.getClass();
                return maybeFromCache;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) maybeFromCache;
                linkedHashSet.getClass();
                return maybeFromCache;
        }
    }

    @Override
    public final void addAt(int index, Object target, Object element) {
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) target;
                arrayList.getClass();
                arrayList.add(index, element);
                break;
            case 1:
                HashSet hashSet = (HashSet) target;
                hashSet.getClass();
                hashSet.add(element);
                break;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) target;
                linkedHashSet.getClass();
                linkedHashSet.add(element);
                break;
        }
    }
}
