// Stand-in for media3's listener of a SurfaceOwner's video surface (the player's component
// listener), under the decompiled name SurfaceListener: unnamed.DispatchRunnable (case 3) reads its
// player to drop the surface. Nothing in the app creates one.
package unnamed;

import androidx.media3.common.Player;

public final class SurfaceListener {

    public Player target;
}
