// Stand-in for Yandex DivKit's internal class com.yandex.div.core.view2.errors.VariableMonitorView:
// only the static hook that unnamed.DispatchRunnable (case 10) calls. That SDK is not in this build
// and none of its objects exist, so the hook does nothing.
package com.yandex.div.core.view2.errors;

public class VariableMonitorView {

    public static void a(VariableMonitorView target) {
    }
}
