/*
 * Static helpers for ad SDK and app code: string joiners that feed several loggers, small hash
 * combiners, a work-state name lookup, map and pair builders, a JSON array fallback, a generic
 * resource closer and a charset-to-char decoder. They keep no state of their own. The append
 * variants write into a builder the caller owns and return its whole content, so repeated calls on
 * one builder build up text.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.ironsource.mediationsdk.logger.IronLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CommonUtils {
    /**
     * Logs the builder's entire content after the append, not just text, so earlier appends on the
     * same builder appear in the message too.
     */
    public static void appendAndLog(StringBuilder builder, String text, com.applovin.impl.sdk.o logger, String tag) {
        builder.append(text);
        logger.a(tag, builder.toString());
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Throwable.getMessage can be null, in which case StringBuilder appends the four letters
     * "null" before logging.
     */
    public static void appendMessageAndLog(Throwable e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, builder.toString());
    }

    /**
     * Maps work state codes 1 to 6 to names; any other code yields the literal string "null",
     * never a null reference, so callers can always concatenate the result.
     */
    public static String workStateName(int workState) {
        switch (workState) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    /**
     * True for codes 3, 4 and 6, which workStateName reports as SUCCEEDED, FAILED and CANCELLED;
     * ENQUEUED, RUNNING and BLOCKED count as unfinished.
     */
    public static final boolean isFinishedState(int workState) {
        return workState == 3 || workState == 4 || workState == 6;
    }

    /**
     * With list hash 10, seed 1 and multiplier 31 the result is (10 + 1) * 31 = 341; int overflow
     * wraps without error.
     */
    public static int hashWithList(int seed, int multiplier, List list) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * Long.hashCode XORs the upper and lower 32 bits, so 1L hashes to 1 and, with seed 2 and
     * multiplier 31, gives (1 + 2) * 31 = 93.
     */
    public static int hashWithLong(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static com.mbridge.msdk.foundation.same.image.b sharedImageHelper() {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d());
    }

    public static com.mbridge.msdk.setting.g settingsForApp(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    /**
     * Advances the iterator one element and returns, rather than throws, a new exception, so the
     * caller writes throw classCastFromNext(it); an exhausted iterator throws
     * NoSuchElementException from next first.
     */
    public static ClassCastException classCastFromNext(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }

    /**
     * The char comes last despite being the first parameter: 'c', "a", "b" produces "abc".
     */
    public static String concatWithChar(char last, String first, String second) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    public static String appendStringAndInt(int value, String text, StringBuilder builder) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String concatWithInmobiValue(com.inmobi.media.ci value, String unused, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String concatPair(String prefix, PrintableValue first, String separator, PrintableValue second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendLongAndChar(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    public static String appendInternedAndString(StringBuilder builder, String text, String suffix) {
        builder.append(text.intern());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder reportErrorAndStartBuilder(Throwable e, com.mbridge.msdk.video.bt.component.a component, Object target, String start) {
        component.a(target, e.getMessage());
        return new StringBuilder(start);
    }

    /**
     * If both keys are equal the second value replaces the first and the map holds one entry.
     */
    public static HashMap mapOfTwo(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    /**
     * A new empty array is created on every call and passed as the default value for a missing
     * key.
     */
    public static JSONArray getJsonArrayOrEmpty(String key, JSONObject object) {
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    /**
     * Color.rgb packs the channels with alpha 255, so each component belongs in 0 to 255; 255, 0,
     * 0 gives opaque red 0xFFFF0000.
     */
    public static void putRgbColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        // Every non-null argument is closed here; the branches below only see null.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            // The common pool is left running, since it is shared and shutting it down has no
            // effect.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Waits in one-day steps until termination; the first interrupt escalates to
                    // shutdownNow while waiting continues, and the interrupt status is restored
                    // once the loop ends.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }
        CloseChecks.unsupported();
    }

    /**
     * Joins prefix and suffix in a new builder and logs the result under tag; verboseConcat and
     * mbridgeLogConcat do the same for their loggers.
     */
    public static void logConcat(String prefix, String suffix, com.applovin.impl.sdk.o logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void verboseConcat(String prefix, String suffix, IronLog log) {
        log.verbose(new StringBuilder(prefix).append(suffix).toString());
    }

    public static void mbridgeLogConcat(String prefix, String suffix, String tag) {
        com.mbridge.msdk.foundation.tools.q0.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void addPair(String first, String second, ArrayList list) {
        list.add(new Pair(first, second));
    }

    /**
     * Encodes source with the named charset, then reads the bytes as big-endian 16-bit chars into
     * target from offset: 4 bytes give 2 chars, and an odd trailing byte is ignored. Too few chars
     * raise BufferUnderflowException and an unknown charset raises UnsupportedEncodingException,
     * both rethrown unchecked.
     */
    public static void decode(String source, String charsetName, char[] target, int offset, int length) {
        try {
            ByteBuffer.wrap(source.getBytes(charsetName)).asCharBuffer().get(target, offset, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original checked throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
