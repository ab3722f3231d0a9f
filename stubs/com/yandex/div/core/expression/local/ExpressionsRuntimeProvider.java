// Stand-in for Yandex DivKit's com.yandex.div.core.expression.local.ExpressionsRuntimeProvider: only
// the static lookup a(provider, errors, name) that unnamed.TaskDispatcher calls for a stored value.
// DivKit is not in this build and no DivKit view exists, so it finds no value.
package com.yandex.div.core.expression.local;

import com.yandex.div.core.view2.errors.ErrorCollector;

public class ExpressionsRuntimeProvider {

    public static Object a(ExpressionsRuntimeProvider provider, ErrorCollector errors, String name) {
        return null;
    }
}
