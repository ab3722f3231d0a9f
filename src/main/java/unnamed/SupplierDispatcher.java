/*
 * Returns a value chosen by kind. Case 0 builds a new instance of a Class through its public
 * no-argument constructor. Case 1 returns the source itself, and the other cases read a field from
 * the source.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class SupplierDispatcher implements ValueSupplier {
    public final Object source;

    public SupplierDispatcher(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Constructor constructor;
                Class cls = (Class) source;
                ReflectiveComponent retVal = null;
                try {
                    constructor = cls.getConstructor(new Class[0]);
                } catch (Exception exception1) {
                    ErrorReporter.report(exception1);
                    return null;
                }
                try {
                    retVal = (ReflectiveComponent) constructor.newInstance(new Object[0]);
                    return retVal;
                } catch (Exception exception) {
                    ErrorReporter.report(exception);
                    return retVal;
                }
            case 1:
                return (SuppliedValue) source;
            case 2:
                return ((PrimaryComponent) source).primaryValue;
            // Kind 3 and any other unmatched kind read secondaryValue.
            default:
                return ((SecondaryComponent) source).secondaryValue;
        }
    }
}
