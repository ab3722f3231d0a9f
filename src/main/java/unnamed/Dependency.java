/*
 * Immutable value describing one dependency: a class plus two int codes. equals compares the class
 * by reference and the codes by value, and toString spells both codes out as words, rejecting an
 * injection code outside 0 to 2.
 */
package unnamed;

public final class Dependency {
    public final Class anInterface;
    public final int type;
    public final int injection;

    public Dependency(Class anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Dependency) {
            Dependency other = (Dependency) o;
            if (anInterface == other.anInterface && type == other.type && injection == other.injection) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal dependencies hash alike;
        // anInterface must be non-null or this call throws.
        int hash = ((anInterface.hashCode() ^ 0xf4243) * 1000003 ^ type) * 1000003;
        return injection ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Dependency{anInterface=").append(anInterface).append(", type=");
        int type = this.type;
        // Any type besides 1 and 0 prints as set, so types 2 and 7 read alike.
        StringBuilder builder1 = builder.append(type == 1 ? "required" : type == 0 ? "optional" : "set")
                .append(", injection=");
        int injection = this.injection;
        String s;
        if (injection != 0) {
            if (injection != 1) {
                if (injection != 2) {
                    // An injection of 3 ends here in Failures.raise; the null return is reached
                    // only if that call returns.
                    Failures.raise(HashCombiner.withPrefix(injection, "Unsupported injection: "));
                    return null;
                }
                s = "deferred";
            } else {
                s = "provider";
            }
        } else {
            s = "direct";
        }
        return BuilderFinisher.finish(builder1, s, "}");
    }
}
