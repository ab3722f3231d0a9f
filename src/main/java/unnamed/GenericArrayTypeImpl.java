/*
 * Represents an array whose component is any reflective Type, such as a parameterized type.
 * Equality accepts any GenericArrayType and uses a shared type comparison, while hashCode uses
 * only the component.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    this.componentType = componentType;
  }

  @Override
  public Type getGenericComponentType() {
    return this.componentType;
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof GenericArrayType) && PremiumChecks.typesEqual(this, (GenericArrayType) obj);
  }

  @Override
  public int hashCode() {
    return this.componentType.hashCode();
  }

  @Override
  public String toString() {
    return PremiumChecks.typeToString(this.componentType) + "[]";
  }
}
