package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;

/** Helpers for the results that hand-written coroutine state machines resume with. */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Throws the exception when result is a failed kotlin.Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Throws the exception when result is a failed kotlin.Result. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed kotlin.Result holding exception, to resume a continuation with. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Starts block with receiver as a coroutine that resumes completion when it ends. */
    public static <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }

    /** The Application that context is or wraps. */
    public static Application unwrapApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
