// Stand-in for Retrofit's Call as the decompiled code names it (HttpCall): only the type in
// CallResultCallback.
package unnamed;

public interface HttpCall {
}
