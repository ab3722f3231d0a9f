// Stand-in for Yandex DivKit's TabTitlesLayoutView: only its scroll listener interface, which
// unnamed.TaskDispatcher declares it implements (the decompiled code keeps no method of it). DivKit
// is not in this build.
package com.yandex.div.internal.widget.tabs;

public class TabTitlesLayoutView {

    public interface OnScrollChangedListener {
    }
}
