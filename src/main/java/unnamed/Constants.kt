package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

object Constants {
    /** True when the installed app is a debuggable build (as Android Studio installs it). */
    var isDebugBuildAndroidStudio = false

    fun updateDebugFlag(context: Context) {
        isDebugBuildAndroidStudio = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
