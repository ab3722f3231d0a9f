// Stand-in for Yandex DivKit's com.yandex.div.core.view2.BindingContext: only the type that
// unnamed.ClickDispatcher2 (kind 1) casts to. DivKit is not in this build and no binding context
// exists.
package com.yandex.div.core.view2;

public class BindingContext {
}
