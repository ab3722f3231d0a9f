// Stand-in for Yandex DivKit's DivPagerView: only its items-updated callback interface, which
// unnamed.MultiCallback implements. DivKit is not in this build.
package com.yandex.div.core.view2.divs.widgets;

public class DivPagerView {

    public interface OnItemsUpdatedCallback {
        void e();
    }
}
