/*
 * Value type wrapping one string, equal to and hashed by that string.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    /**
     * A null value makes equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            StringHeaderFactory key = (StringHeaderFactory) o;
            return value.equals(key.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    /**
     * Wrapping "ab" prints StringHeaderFactory{value='ab'}.
     */
    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), value, "'}");
    }
}
