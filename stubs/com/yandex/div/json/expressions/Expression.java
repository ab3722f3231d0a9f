// Stand-in for Yandex DivKit's com.yandex.div.json.expressions.Expression: only the type that
// unnamed.ClickDispatcher2 (kind 1) casts to. DivKit is not in this build and no expression exists.
package com.yandex.div.json.expressions;

public class Expression<T> {
}
