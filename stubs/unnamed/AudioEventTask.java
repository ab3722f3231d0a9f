// Stand-in for ExoPlayer's audio event runnables as the decompiled code names it (AudioEventTask):
// kind 7 reports an audio sink error to the listener; with no listener here, it keeps the error.
// Nothing in the app creates one.
package unnamed;

public final class AudioEventTask implements Runnable {

    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
