// Stand-in for ExoPlayer's stream volume listener as the decompiled code names it (StateListener),
// which unnamed.SwitchDelegate implements: told of state and volume changes.
package unnamed;

public interface StateListener {

    void onStateChanged(int state);

    void onVolumeChanged(int volume, float level);
}
