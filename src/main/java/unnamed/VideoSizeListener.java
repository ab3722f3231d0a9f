/*
 * Relays video size changes from a MediaPlayer to one of two InMobi targets, chosen by mode.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Ud;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	public final int mode;
	public final Object target;

	public VideoSizeListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
		// Mode 0 requires the target to be a Ud, and any other mode requires an hc, or the cast
		// throws.
		switch (this.mode) {
		case 0:
			Ud.a((Ud) this.target, mediaPlayer, i, i2);
			break;
		default:
			com.inmobi.media.hc.a((com.inmobi.media.hc) this.target, mediaPlayer, i, i2);
		}
	}

}
