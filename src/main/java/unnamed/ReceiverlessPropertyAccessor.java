/*
 * Property accessor with no bound receiver: it passes CallableRef.NO_RECEIVER to the base along
 * with the owner, name, signature and flags.
 */
package unnamed;

public class ReceiverlessPropertyAccessor extends PropertyAccessorBase {
    public ReceiverlessPropertyAccessor(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override // unnamed.PropertyAccessorBase
    public Object get(Object obj) {
        getGetter();
        throw null;
    }
}
