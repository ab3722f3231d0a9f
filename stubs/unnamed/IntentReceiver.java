// Stand-in for the library intent handler that unnamed.TaskDispatcher's kind 16 hands an intent to,
// under the decompiled name IntentReceiver. Nothing in the app creates one.
package unnamed;

import android.content.Intent;

public interface IntentReceiver {

    void handleIntent(Intent intent);
}
