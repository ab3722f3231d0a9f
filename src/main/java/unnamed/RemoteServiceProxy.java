/*
 * Wraps an IBinder so it can be used where an IInterface is expected; asBinder returns the same
 * binder given to the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy implements RemoteServiceInterface, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        super();
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
