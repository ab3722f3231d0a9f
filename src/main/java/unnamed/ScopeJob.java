/*
 * Declares a cancellable job that sits in a coroutine context as an element. It can be started,
 * cancelled with a cause, awaited, queried for its state and children, and observed through
 * completion handlers or select clauses.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public interface ScopeJob extends CoroutineContext.Element {
    void cancel(CancellationException cancellationException);

    Object awaitResult(AwaitContinuation awaitContinuation);

    CancellationException getCancellationException();

    Sequence getChildren();

    CompletionHandle invokeOnCompletion(Function1 function1);

    CompletionHandle invokeOnCompletionHandler(boolean onCancelling, boolean invokeImmediately, TeamClickHandler teamClickHandler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleting();

    SelectionHandle registerSelectHandler(SelectionClause selectionClause);

    boolean start();
}
