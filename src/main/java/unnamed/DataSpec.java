/*
 * Describes one data request: a URI, an HTTP method, an optional body and headers, a position and
 * length range, a cache key and flags. The constructor checks the range arguments before it
 * assigns any field, and every field is final. buildUpon copies all fields into a DataSpecBuilder
 * so that a variant can be derived. toString gives a one-line summary.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public final long absolutePosition;
    public final int flags;
    public final byte[] httpBody;
    public final int httpMethod;
    public final Map httpRequestHeaders;
    public final long length;
    public final String key;
    public final long position;
    public final Uri uri;

    public static final int DEFAULT_FLAGS;

    static {
        // Registers the module name once, when the class is first initialized.
        DEFAULT_FLAGS = 0;
        ModuleRegistry.register("goog.exo.datasource");
    }

    public DataSpec(Uri uri, long position, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long absolutePosition, long length, String key, int flags) {
        boolean validLength = true;
        // position plus absolutePosition, and absolutePosition alone, must not be negative. length
        // must be positive or exactly -1, so 0 or -2 fails the check.
        ScopeFactory.checkArgument(position + absolutePosition >= 0);
        ScopeFactory.checkArgument(absolutePosition >= 0);
        if (length <= 0 && length != -1) {
            validLength = false;
        }
        ScopeFactory.checkArgument(validLength);
        this.uri = uri;
        this.position = position;
        this.httpMethod = httpMethod;
        // An empty body is stored as null, so readers only have to test for null.
        this.httpBody = (httpBody == null || httpBody.length == 0) ? null : httpBody;
        // The headers are copied into a new HashMap and wrapped read-only, so later changes to the
        // caller's map do not show here. A null map fails in the HashMap constructor.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(httpRequestHeaders));
        this.absolutePosition = absolutePosition;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.position = this.position;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        // The builder gets the same read-only header map and the same body array, not copies.
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.absolutePosition = this.absolutePosition;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    @Override
    public final String toString() {
        String method;
        StringBuilder sb = new StringBuilder("DataSpec[");
        // Method codes 1, 2 and 3 become GET, POST and HEAD. Any other code goes to
        // ThrowHelper.throwIllegalState instead of being printed.
        int i = this.httpMethod;
        if (i == 1) {
            method = "GET";
        } else if (i == 2) {
            method = "POST";
        } else if (i == 3) {
            method = "HEAD";
        } else {
            ThrowHelper.throwIllegalState();
            return null;
        }
        // sb2 is the same builder as sb, because append returns its receiver. The output reads
        // like DataSpec[GET <uri>, 0, -1, null, then the flags and the closing bracket, which
        // appendAndBuild adds.
        StringBuilder sb2 = sb.append(method).append(" ");
        sb.append(this.uri);
        sb2.append(", ");
        sb.append(this.absolutePosition);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        return StringConcatUtils.appendAndBuild(this.flags, "]", sb);
    }
}
