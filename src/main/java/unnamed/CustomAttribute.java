/*
 * Immutable key and value pair with field-wise equality, hashing and a readable string form.
 */
package unnamed;

public final class CustomAttribute extends CustomAttributeBase {

    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CustomAttributeBase) {
            CustomAttribute other = (CustomAttribute) obj;
            // Both key and value must be non-null, since equals is called on them directly.
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Multiplies the key hash, xored with the prime 1000003, by that same prime, then xors in
        // the value hash, so pairs that swap key and value usually hash differently.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    public final String toString() {
        String key = this.key;
        String value = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAttribute{key=");
        sb.append(key);
        sb.append(", value=");
        return StringConcat.finish(sb, value, "}");
    }
}
