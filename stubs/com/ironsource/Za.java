// Stand-in for ironSource's internal class com.ironsource.Za: only the static hooks s(activity, za,
// name) and h(za, error, info) that unnamed.ActionDispatcher (kinds 12, 13) calls. ironSource is not
// in this build and none of its objects exist, so they do nothing.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class Za {

    public static void s(Activity activity, Za target, String name) {
    }

    public static void h(Za target, LevelPlayAdError error, LevelPlayAdInfo info) {
    }
}
