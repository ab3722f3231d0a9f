// Stand-in for a library action, not named in the decompiled code, that unnamed.CaseDispatchFunction
// (case 0) runs under the name DeferredAction. Nothing in the app creates one.
package unnamed;

public interface DeferredAction {

    Object invoke();
}
