/*
 * Static pass-throughs to Context.getSystemService and three AppOpsManager calls, so callers use
 * one place for these platform methods.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsCompat {
    public static <T> T getService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOp(str, str2);
    }

    /**
     * Unlike noteProxyOp, this reports a failure as the returned mode instead of throwing.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }

    /**
     * The platform returns null for a permission that has no matching app op.
     */
    public static String permissionToOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }
}
