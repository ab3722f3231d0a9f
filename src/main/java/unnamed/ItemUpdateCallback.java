/*
 * Acts as a callback with two behaviors chosen by the constructor used. The first constructor sets
 * mode 0, which updates the format of an AdHolder's homeAd from the stored OpusParams. The other
 * sets mode 1, which passes the OpusParams to a PayloadConsumer.
 */
package unnamed;

public final class ItemUpdateCallback implements EventCallback {

    /**
     * 0 means update the holder's format, and any other value means forward the payload to a
     * consumer.
     */
    public final int mode;
    public final OpusParams payload;

    /**
     * Sets mode 0. The argument passed as obj to invoke must then be an AdHolder.
     */
    public ItemUpdateCallback(SourceHolder sourceHolder, OpusParams opusParams) {
        this.mode = 0;
        this.payload = opusParams;
    }

    @Override
    public final void invoke(Object obj) {
        int n = this.mode;
        OpusParams opusParams = this.payload;
        switch (n) {
            case 0: {
                // A holder without a homeAd is left unchanged.
                AdHolder adHolder = (AdHolder) obj;
                HomeAdCallback homeAdCallback = adHolder.homeAd;
                if (homeAdCallback != null) {
                    OpusFormat opusFormat = (OpusFormat) homeAdCallback.format;
                    // Only a format whose streamIndex is -1 is rebuilt. It gets the sample rate
                    // and channel count from the payload, and a new HomeAdCallback with the same
                    // tag replaces the old one.
                    if (opusFormat.streamIndex == -1) {
                        OpusFormatBuilder opusFormatBuilder = opusFormat.toBuilder();
                        opusFormatBuilder.sampleRate = opusParams.sampleRate;
                        opusFormatBuilder.channelCount = opusParams.channelCount;
                        OpusFormat updatedFormat = new OpusFormat(opusFormatBuilder);
                        adHolder.homeAd = new HomeAdCallback(updatedFormat, (String) homeAdCallback.tag);
                    }
                }
                int sampleRate = opusParams.sampleRate;
                return;
            }
            default: {
                ((PayloadConsumer) obj).accept(opusParams);
                return;
            }
        }
    }

    /**
     * Sets mode 1. The argument passed as obj to invoke must then be a PayloadConsumer.
     */
    public ItemUpdateCallback(OpusParams opusParams) {
        this.mode = 1;
        this.payload = opusParams;
    }
}
