// Stand-in for Firebase Messaging's FcmBroadcastProcessor: only startForResult(context, intent),
// which hands an incoming message intent to the app's messaging service and answers the service's
// result. The messaging stand-in has no Play services connection to bind, so the answer is -1, as
// the SDK gives after binding.
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FcmBroadcastProcessor {

    public static Task<Integer> startForResult(Context context, Intent intent) {
        return Tasks.forResult(-1);
    }
}
