/*
 * An immutable value of text plus enabled and visible flags, compared field by field.
 */
package unnamed;

import android.text.TextUtils;

public final class TextState {
    
	public final String text;
	public final boolean enabled;
	public final boolean visible;

	public TextState(String text, boolean enabled, boolean visible) {
		this.text = text;
		this.enabled = enabled;
		this.visible = visible;
	}

	@Override
    public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || obj.getClass() != TextState.class) {
			return false;
		}

		TextState authState = (TextState) obj;

		// TextUtils.equals treats two null texts as equal.
		return TextUtils.equals(this.text, authState.text) &&
			this.enabled == authState.enabled &&
			this.visible == authState.visible;
	}

	@Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. All three fields
        // that equals compares feed the hash, so equal states get equal hashes.
        return (HashHelper.combine(31, 31, this.text) + (this.enabled ? 1231 : 1237)) * 31 + (this.visible ? 1231 : 1237);
    }
}
