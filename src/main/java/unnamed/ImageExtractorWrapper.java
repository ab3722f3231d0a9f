/*
 * Puts one of several image extractors behind a single Extractor type. A delegate is chosen when
 * the object is built, and sniff, read, init and seek forward to it for every kind. Kinds 0 and 1
 * use a cast call to the SingleSampleExtractor, and other kinds use the interface call. release
 * reaches the delegate only when kind is neither 0 nor 1.
 */
package unnamed;

import java.io.IOException;

// kind 0 reads BMP, kind 1 reads PNG, kind 2 reads JPEG
public final class ImageExtractorWrapper implements Extractor {
    public final int kind;
    public final Extractor delegate;

    /**
     * Kind 1 gets the PNG extractor, and any other kind, including 0, gets the BMP extractor. The
     * marker byte is not stored.
     */
    public ImageExtractorWrapper(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // PNG file signature
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                return;
            default:
                // BMP file signature
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    private final void noOp() {}

    private final void emptyHook() {}

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int kind = this.kind;
        Extractor delegate = this.delegate;
        // Every branch calls the same delegate. Only the static type of the call differs.
        switch (kind) {
            case 0:
                return ((SingleSampleExtractor) delegate).sniff(extractorInput);
            case 1:
                return ((SingleSampleExtractor) delegate).sniff(extractorInput);
            default:
                return delegate.sniff(extractorInput);
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        int kind = this.kind;
        Extractor delegate = this.delegate;
        switch (kind) {
            case 0:
                return ((SingleSampleExtractor) delegate).read(extractorInput, positionHolder);
            case 1:
                return ((SingleSampleExtractor) delegate).read(extractorInput, positionHolder);
            default:
                return delegate.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        int kind = this.kind;
        Extractor delegate = this.delegate;
        switch (kind) {
            case 0:
                ((SingleSampleExtractor) delegate).init(extractorOutput);
                return;
            case 1:
                ((SingleSampleExtractor) delegate).init(extractorOutput);
                return;
            default:
                delegate.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        // For kinds 0 and 1 the delegate is never released. Any other kind releases it.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        int kind = this.kind;
        Extractor delegate = this.delegate;
        switch (kind) {
            case 0:
                ((SingleSampleExtractor) delegate).seek(j, j2);
                return;
            case 1:
                ((SingleSampleExtractor) delegate).seek(j, j2);
                return;
            default:
                delegate.seek(j, j2);
                return;
        }
    }

    /**
     * Sets kind to 2. When bit 0 of flags is set, for example with flags 3, a single-sample JPEG
     * extractor is used. When it is clear, for example with flags 2, a JpegMotionPhotoExtractor is
     * used.
     */
    public ImageExtractorWrapper(int flags) {
        kind = 2;
        if ((flags & 1) != 0) {
            // JPEG start-of-image marker
            delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            delegate = new JpegMotionPhotoExtractor();
        }
    }
}
