// Stand-in for a library dismissable, not named in the decompiled code, whose click lambda the
// shrinker merged into unnamed.ClickDispatcher3 (kind 24) under the name Dismissable: only
// dismiss(). Nothing in the app creates one.
package unnamed;

public interface Dismissable {

    void dismiss();
}
