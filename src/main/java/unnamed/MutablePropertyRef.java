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

    // Resolves and returns the reflected getter
    @Override
    public PropertyGetter getGetter() {
        return ((MutablePropertyRef) getReflected()).getGetter();
    }

    // Resolves and returns the reflected setter
    public PropertySetter getSetter() {
        return ((MutablePropertyRef) getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        // Calling the reference reads the value through get().
        return get();
    }

    public abstract void set(Object obj);
}
