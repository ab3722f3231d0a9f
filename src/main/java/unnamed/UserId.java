/*
 * User identity keyed by one string: equals and hashCode use only identifier, so equal identifiers
 * give equal hashes.
 */
package unnamed;

public final class UserId extends cn0
{
    public final String identifier;
    
    public UserId(final String identifier) {
        this.identifier = identifier;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserId) {
            final String identifier = this.identifier;
            final String identifier2 = ((UserId)o).identifier;
            // A null identifier throws here, and it also throws in hashCode.
            if (!identifier.equals(identifier2)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // XORs the string hash with a fixed constant; equal identifiers still give equal results.
        return this.identifier.hashCode() ^ 0xF4243;
    }
    
    @Override
    public final String toString() {
        return db0.j(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
