// Stand-in for Retrofit's Response as the decompiled code names it (CallResponse): only the type in
// CallResultCallback. Nothing in the app creates one.
package unnamed;

public final class CallResponse {
}
