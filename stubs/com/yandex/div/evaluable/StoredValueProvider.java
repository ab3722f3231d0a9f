// Stand-in for Yandex DivKit's com.yandex.div.evaluable.StoredValueProvider, which
// unnamed.TaskDispatcher implements: a stored value by name.
package com.yandex.div.evaluable;

public interface StoredValueProvider {

    Object h(String name);
}
