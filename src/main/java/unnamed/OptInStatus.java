/*
 * Three consent states, each carrying a lowercase string from getValue, such as "opted_in" for
 * OPT_IN.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum OptInStatus {
	UNKNOWN("unknown"),
	OPT_IN("opted_in"),
	OPT_OUT("opted_out");

	@NotNull
	private final String value;

	@NotNull
	public final String getValue() {
			return this.value;
	}

	OptInStatus(String value) {
			this.value = value;
	}
}
