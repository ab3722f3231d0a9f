// Stand-in for media3's owner of a video surface made from a SurfaceTexture (SphericalGLSurfaceView
// keeps these fields private), whose release step unnamed.DispatchRunnable (case 3) runs under the
// decompiled name SurfaceOwner. Nothing in the app creates one.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceOwner {

    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public Surface surface;
    public SurfaceTexture surfaceTexture;
}
