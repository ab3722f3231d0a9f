// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView, the view type the match
// screen's binding (unnamed.CaseDispatchFunction, case 1) names: a plain FrameLayout that shows
// nothing, as ExoPlayer 2 is not served (the app's player is media3).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
