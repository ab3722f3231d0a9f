/*
 * Static forwarders to newer AccessibilityNodeInfo features: the scroll-in-direction action,
 * window bounds, container title, initial-focus request, data sensitivity, app-process queries and
 * the minimum gap between content changes. Each method only calls through on the node it is given
 * and keeps no state. The minimum-duration pair works differently. It converts between long
 * milliseconds and java.time.Duration and reaches the node through VersionedHelper instead of
 * calling it directly.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeHelper {

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Fills the caller's Rect in place rather than returning a new one, so the caller owns the
     * rectangle and may reuse it.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Duration.toMillis drops any sub-millisecond part, so a gap of 1500 microseconds comes back
     * as 1.
     */
    public static long getMinDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo) {
        return VersionedHelper.getMinDuration(accessibilityNodeInfo).toMillis();
    }

    public static boolean hasRequestInitialFocus(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static void setDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean dataSensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(dataSensitive);
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect bounds) {
        accessibilityNodeInfo.setBoundsInWindow(bounds);
    }

    public static void setContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setContainerTitle(charSequence);
    }

    /**
     * The long is taken as milliseconds, so passing 250 stores Duration.ofMillis(250) on the node.
     */
    public static void setMinDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo, long millis) {
        VersionedHelper.setMinDuration(accessibilityNodeInfo, Duration.ofMillis(millis));
    }

    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo accessibilityNodeInfo, View view, boolean enabled) {
        accessibilityNodeInfo.setQueryFromAppProcessEnabled(view, enabled);
    }

    public static void setRequestInitialFocus(AccessibilityNodeInfo accessibilityNodeInfo, boolean enabled) {
        accessibilityNodeInfo.setRequestInitialAccessibilityFocus(enabled);
    }

}
