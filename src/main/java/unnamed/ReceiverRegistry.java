package unnamed;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name its callers use: getColor, getDrawable and registerReceiver for
 * every API level.
 */
public class ReceiverRegistry extends ContextCompat {
}
