// Stand-in for Firebase Messaging's request to a bound service (an intent and the task source that
// completes when the service is done with it), whose timeout unnamed.DispatchRunnable (case 14)
// handles under the decompiled name ServiceIntentRequest. Nothing in the app creates one.
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceIntentRequest {

    public Intent intent;
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
}
