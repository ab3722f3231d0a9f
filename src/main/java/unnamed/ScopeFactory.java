package unnamed;

import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import okio.ByteString;

/**
 * Makes coroutine scopes (a scope on the context, with its own Job when the context has none) and
 * holds the small checks and stream helpers that its callers share.
 */
public class ScopeFactory {

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return create(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return create(context);
    }

    public static CoroutineScope CoroutineScope(CoroutineContext context) {
        return create(context);
    }

    public static CoroutineScope commitAsync(CoroutineContext context) {
        return create(context);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** Reads the rest of stream as UTF-8 text. */
    public static String readText(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Closes closeable (when not null); a failure to close is logged with message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The certificate's pin: "sha256/" and the base64 SHA-256 of its public key. */
    public static String sha256Pin(Certificate certificate) {
        return "sha256/" + ByteString.of(certificate.getPublicKey().getEncoded()).sha256().base64();
    }
}
