/*
 * Holds two strings and compares them by value: pairs are equal when both components are equal,
 * and the hash combines both.
 */
package unnamed;

public final class StringPair {
	public final String first;
	public final String second;

	public StringPair(String first, String second) {
		// first passes through Checks.requireValue, while second is stored as given.
		this.first = Checks.requireValue(first);
		this.second = second;
	}

    static {
        Checks.initKey(0);
        Checks.initKey(1);
    }

    @Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (object == null || StringPair.class != object.getClass()) return false;
		final StringPair that = (StringPair) object;
		return Checks.equal(this.first, that.first) && Checks.equal(this.second, that.second);
	}
	@Override
	public int hashCode() {
		// A null second contributes 0, as does a null first.
		int h = 31 * (second != null ? second.hashCode() : 0);
		final String __first = this.first;
		// For example, with first "a" and a null second, h is 0 and the result is 97.
		return h + (__first != null ? __first.hashCode() : 0);
	}
}
