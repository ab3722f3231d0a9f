// Stand-in for Play Core's com.google.android.play.core.common.PlayCoreDialogWrapperActivity, the
// activity that shows Play's in-app review dialog: only the class that unnamed.TaskDispatcher names
// in its intent. The review stand-in completes without UI, so it is never started.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
