package unnamed;

/**
 * A mutable property reference whose getter, setter and delegate come from its reflected form.
 */
public abstract class MutablePropertyRef extends PropertyRefBase implements MutableProperty {
    public MutablePropertyRef() {
        super(0);
    }

    public MutablePropertyRef(Object owner, Class<?> ownerClass, String name, String signature, int flags) {
        super(owner, ownerClass, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Touches the reflection factory; the reference itself serves as its reflected form
        ClassHashes.factory.getClass();
        // The reference is returned as its own reflected form.
        return this;
    }

    @Override
    public Object getDelegate() {
        // If the reflected form is not a MutablePropertyRef, the cast throws ClassCastException.
        return ((MutablePropertyRef) getReflected()).getDelegate();
    }

    // Resolves the reflected getter but hands back none
    @Override
    public PropertyGetter getGetter() {
        ((MutablePropertyRef) getReflected()).getGetter();
        return null;
    }

    // Resolves the reflected setter but hands back none
    public PropertySetter getSetter() {
        ((MutablePropertyRef) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        // Calling the reference reads the value through get().
        return get();
    }

    public abstract void set(Object obj);
}
