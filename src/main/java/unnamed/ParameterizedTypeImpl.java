/*
 * Represents a generic type applied to arguments, implementing ParameterizedType. The constructor
 * checks the owner against the raw class and checks every argument, then keeps a private copy of
 * the argument array. getActualTypeArguments hands out another copy, so neither the caller's array
 * nor a returned one can change this instance. Equality is delegated to TypeUtils for any
 * ParameterizedType, and hashCode XORs the argument, raw and owner hashes.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Require an owner type exactly when the raw type is an enclosed class.
        if (rawType instanceof Class<?>) {
            boolean hasEnclosingClass = ((Class<?>) rawType).getEnclosingClass() != null;
            boolean hasOwnerType = ownerType != null;

            if (hasOwnerType != hasEnclosingClass) {
                ArgumentErrors.throwInvalid();
                throw null;
            }
        }

        for (Type typeArgument : typeArguments) {
            // A null argument fails here with this message before TypeUtils validates the
            // argument.
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            TypeUtils.checkType(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType
            && TypeUtils.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(typeArguments);
        result ^= rawType.hashCode();
        // A null owner contributes 0, so top-level types hash from their arguments and raw type
        // only.
        result ^= ownerType != null ? ownerType.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // With no arguments the result is just the raw type's name, without empty angle brackets.
        if (typeArguments.length == 0) {
            return TypeUtils.typeName(rawType);
        }

        // Capacity is an estimate of 30 characters per name; the builder grows if that is
        // exceeded.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(TypeUtils.typeName(rawType));
        // For two arguments this yields raw<A, B>: the first name follows "<", and each later one
        // is preceded by ", ".
        stringBuilder.append("<").append(TypeUtils.typeName(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(TypeUtils.typeName(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }

}
