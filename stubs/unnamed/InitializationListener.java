// Stand-in for an ad SDK's initialization callback, not named in the decompiled code, that
// unnamed.TaskDispatcher implements under the name InitializationListener: told when the SDK has
// initialized. The ad stand-ins initialize no SDK, so it is never called.
package unnamed;

public interface InitializationListener {

    void onInitializeSuccess();
}
