/*
 * Holds one value fixed at construction and returns it from getValue; toString uses
 * String.valueOf, so a null value prints as null.
 */
package unnamed;

import java.io.Serializable;

public final class ConstantValue implements l14, Serializable
{
    public final Object value;
    
    public ConstantValue(final Object value) {
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        return value;
    }
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
