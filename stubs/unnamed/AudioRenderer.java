// Stand-in for ExoPlayer's MediaCodecAudioRenderer as the decompiled code names it (AudioRenderer):
// only its event dispatcher. Nothing in the app creates one.
package unnamed;

public final class AudioRenderer {

    public final AudioEventDispatcher audioEventDispatcher = new AudioEventDispatcher();
}
