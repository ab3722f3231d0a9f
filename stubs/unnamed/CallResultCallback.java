// Stand-in for Retrofit's Callback as its suspending await uses it as the decompiled code names it
// (CallResultCallback) (onResponse/onFailure under the names onResult/onError), which
// unnamed.SwitchDelegate implements; the decompiled code also names it ResultCallback, a name it
// gives a Yandex callback class.
package unnamed;

public interface CallResultCallback {

    void onResult(HttpCall call, CallResponse response);

    void onError(HttpCall call, Throwable t);
}
