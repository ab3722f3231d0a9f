// Stand-in for the library action that unnamed.TaskDispatcher's cancel callback runs after
// cancelling, under the decompiled name CompletionAction. Nothing in the app creates one.
package unnamed;

public interface CompletionAction {

    void run();
}
