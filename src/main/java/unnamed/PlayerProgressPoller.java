/*
 * Runs one progress tick for a video player view. If the view has a player and polling is not
 * paused, it stores the player's current position; it then reports progress, even while paused,
 * and posts message 100 to the view's handler.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.exu.mml.lnr;

public final class PlayerProgressPoller implements Runnable {
    public long lastPosition;
    public boolean paused;
    public final lnr playerView;

    public PlayerProgressPoller(lnr playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        lnr view = this.playerView;
        if (VideoPlayerAccess.getPlayer(view) != null) {
            try {
                if (!this.paused) {
                    VideoPlayerController controller = (VideoPlayerController) VideoPlayerAccess.getPlayer(view);
                    controller.getClass();
                    long position = 0L;
                    try {
                        // A failed read leaves position at 0.
                        position = controller.mediaPlayer.getCurrentPosition();
                    } catch (Throwable ignored) {
                    }
                    // max keeps the stored position from dropping below lastPosition. For example,
                    // a lastPosition of 5000 and a read of 0 store 5000.
                    VideoPlayerAccess.setPosition(view, Math.max(this.lastPosition, position));
                }
                VideoPlayerAccess.notifyProgress(view);
            } catch (Throwable th) {
                // Any failure during the tick is swallowed, so the handler message is still
                // posted.
                th.toString();
            }
        }
        if (VideoPlayerAccess.getHandler(view) != null) {
            VideoPlayerAccess.getHandler(view).sendEmptyMessageDelayed(100, 0L);
        }
    }
}
