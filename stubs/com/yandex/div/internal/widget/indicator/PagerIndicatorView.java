// Stand-in for Yandex DivKit's PagerIndicatorView: only the static hook a(view) that
// unnamed.MultiCallback calls. DivKit is not in this build and no such view exists, so it does
// nothing.
package com.yandex.div.internal.widget.indicator;

public class PagerIndicatorView {

    public static void a(PagerIndicatorView view) {
    }
}
