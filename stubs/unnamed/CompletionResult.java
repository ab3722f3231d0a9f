// Stand-in for the library result type that unnamed.TaskDispatcher's FinishCallback role sets on its
// task under the name CompletionResult. Nothing in the app creates one.
package unnamed;

public final class CompletionResult {
}
