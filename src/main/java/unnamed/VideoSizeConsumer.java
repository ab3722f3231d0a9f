/*
 * Callback that applies a fixed Size to whatever it is invoked with, in one of two modes set by
 * the constructor.
 */
package unnamed;

public final class VideoSizeConsumer implements Consumer2 {
    public final int mode;
    public final Size size;

    public VideoSizeConsumer(final Owner owner, final Size size) {
        this.mode = 0;
        this.size = size;
    }

    @Override
    public void invoke(final Object o) {
        final int mode = this.mode;
        final Size size = this.size;
        switch (mode) {
            // Mode 1, like any non-zero mode, reports the size to a VideoSizeListener.
            default:
                ((VideoSizeListener)o).onVideoSizeChanged(size);
                break;
            case 0:
                final Holder holder = (Holder)((Source)o);
                final Entry entry = holder.entry;
                // Mode 0 rewrites the holder's entry only when its format height is -1: it
                // rebuilds the format with the width and height from the size and keeps the
                // entry's name and code.
                if (entry != null && ((EncoderFormat)entry.format).height == -1) {
                    final EncoderBuilder builder = ((EncoderFormat)entry.format).toBuilder();
                    builder.width = size.width;
                    builder.height = size.height;
                    holder.entry = new Entry(new EncoderFormat(builder), (String)entry.name, entry.code, 6);
                }
                final int width = size.width;
                break;
        }
    }

    public VideoSizeConsumer(final Size size) {
        this.mode = 1;
        this.size = size;
    }
}
