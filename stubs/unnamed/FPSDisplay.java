// Stand-in for a library overlay, not named in the decompiled code, whose click lambda the shrinker
// merged into unnamed.ClickDispatcher3 (kind 14) under the name FPSDisplay: only onShow(). Nothing
// in the app creates one.
package unnamed;

public interface FPSDisplay {

    void onShow();
}
