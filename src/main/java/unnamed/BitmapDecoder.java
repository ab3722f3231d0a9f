/*
 * Decodes image data through the platform ImageDecoder, and mode chooses the input form. Modes 0
 * and 1 take a ByteBuffer or an InputStream (the stream is first turned into a buffer) and hand
 * the source to AnimatedImageSupport. Any other mode converts the data to an ImageDecoder source
 * and wraps the bitmap in a PooledBitmapResource. pool holds what the mode needs: a
 * LoadingDialogHolder from the no-argument constructor, an AnimatedImageSupport otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoder implements DataDecoder {

    public final int mode;
    public final Object pool;

    public BitmapDecoder() {
        this.mode = 2;
        this.pool = new LoadingDialogHolder(13);
    }

    /**
     * ImageDecoder calls the DecodeSizeListener once the header is read and before pixels are
     * decoded; it is built from the requested size and options. The verbose log then shows the
     * decoded size next to the requested one.
     */
    public PooledBitmapResource decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener =
                new DecodeSizeListener(width, height, options);
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder",
                    "Decoded [" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] for [" + width
                            + "x" + height + "]");
        }
        // pool is cast to LoadingDialogHolder here, so this path needs an instance built with the
        // no-argument constructor.
        return new PooledBitmapResource((LoadingDialogHolder) pool, bitmap);
    }

    @Override
    public final DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                return AnimatedImageSupport.decodeAnimated(ImageDecoder.createSource((ByteBuffer) data), width, height, options);
            case 1:
                return AnimatedImageSupport.decodeAnimated(ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) data)), width, height, options);
            default:
                return decodeSource(DecoderSources.asSource(data), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object data, DecodeOptions options) throws IOException {
        // Modes 0 and 1 accept animated WebP on any API level and animated AVIF only on API 31 and
        // later, and refuse every other type. The default mode returns true once the data has been
        // passed through asSource.
        boolean result = false;
        switch (this.mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                ImageHeaderParser$ImageType type =
                        HeaderParsing.typeOfBuffer(((AnimatedImageSupport) pool).headerParsers, byteBuffer);
                if (type == ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    result = true;
                } else if (Build.VERSION.SDK_INT >= 31
                        && type == ImageHeaderParser$ImageType.ANIMATED_AVIF) {
                    result = true;
                }
                return result;
            case 1:
                InputStream inputStream = (InputStream) data;
                AnimatedImageSupport support = (AnimatedImageSupport) pool;
                ImageHeaderParser$ImageType type2 =
                        HeaderParsing.typeOfStream(support.headerParsers, inputStream, support.arrayPool);
                if (type2 == ImageHeaderParser$ImageType.ANIMATED_WEBP) {
                    result = true;
                } else if (Build.VERSION.SDK_INT >= 31
                        && type2 == ImageHeaderParser$ImageType.ANIMATED_AVIF) {
                    result = true;
                }
                return result;
            default:
                DecoderSources.asSource(data);
                return true;
        }
    }

    public BitmapDecoder(AnimatedImageSupport support, int mode) {
        this.mode = mode;
        this.pool = support;
    }
}
