// Stand-in for kotlinx-serialization-json's JsonException (internal to the served library), which
// unnamed.CallbackRunner (type 15) throws when two elements claim the same alternative name.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class DuplicateNameException extends SerializationException {

    public DuplicateNameException(String message) {
        super(message);
    }
}
