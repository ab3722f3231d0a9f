// Stand-in for the library supplier whose source holds a context, read by unnamed.MultiTargetHolder
// under the decompiled name ContextSupplier. Nothing in the app creates one.
package unnamed;

public final class ContextSupplier {

    public Object source;
}
