package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {

    private ResultChecks() {
    }

    /** Throws the exception when result is a failed kotlin.Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
