// Stand-in for Yandex DivKit's com.yandex.div.core.view2.errors.ErrorCollector: only the type that
// unnamed.TaskDispatcher casts to. DivKit is not in this build.
package com.yandex.div.core.view2.errors;

public class ErrorCollector {
}
