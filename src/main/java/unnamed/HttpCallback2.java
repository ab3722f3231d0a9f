/*
 * Receives either a failure with its cause or a response for an HttpCall.
 */
package unnamed;

public interface HttpCallback2 {
    void onFailure(HttpCall httpCall, Throwable th);

    void onResponse(HttpCall httpCall, HttpResponse httpResponse);
}
