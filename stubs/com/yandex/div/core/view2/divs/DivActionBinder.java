// Stand-in for Yandex DivKit's internal class com.yandex.div.core.view2.divs.DivActionBinder: only
// the static hook that unnamed.ClickDispatcher2 (kind 1) calls. That SDK is not in this build and
// none of its objects exist, so the hook does nothing.
package com.yandex.div.core.view2.divs;

import android.net.Uri;
import android.view.View;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

public class DivActionBinder {

    public static void a(Expression<Uri> url, BindingContext context, View view) {
    }
}
