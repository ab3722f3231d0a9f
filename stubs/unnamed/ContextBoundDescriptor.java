// Stand-in for kotlinx.serialization's ContextDescriptor (internal to the served library), which
// unnamed.CaseDispatchFunction (case 12) builds under the name ContextBoundDescriptor: a descriptor
// together with the class it describes.
package unnamed;

public final class ContextBoundDescriptor {

    public final BuiltDescriptor original;
    public final Object kClass;

    public ContextBoundDescriptor(BuiltDescriptor original, Object kClass) {
        this.original = original;
        this.kClass = kClass;
    }
}
