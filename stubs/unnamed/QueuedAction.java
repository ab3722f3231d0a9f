// Stand-in for a library action, not named in the decompiled code, that unnamed.CaseDispatchFunction
// (case 5) runs under the name QueuedAction. Nothing in the app creates one.
package unnamed;

public interface QueuedAction {

    Object invoke();
}
