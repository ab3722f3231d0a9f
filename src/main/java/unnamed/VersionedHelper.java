/*
 * One class serving several unrelated callback interfaces, with the int kind choosing behaviour
 * where it matters. fromBundle rebuilds an AdScheduleState for kind 26 and an AdGroupState for
 * every other kind, and createExtractors returns one extractor picked by kind. The remaining
 * overrides forward straight to AdActivity, ActivityLifecycleTracker and AbtRegistrar. The static
 * members return accessibility action constants, read and write a node's minimum gap between
 * content changes for AccessibilityNodeHelper, and report Build.SOC_MODEL.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.google.firebase.abt.component.AbtRegistrar;
import com.vungle.ads.internal.ui.AdActivity;

import java.time.Duration;
import java.util.ArrayList;

public final class VersionedHelper implements InstanceFactory, ExtractorProvider, FeatureManager.Callback, WindowInsetsListener, BundleReader {

    /**
     * Six shared instances with kinds 0 to 5, which take the default branch in both switches
     * below.
     */
    public static final VersionedHelper INSTANCE_OF_5 = new VersionedHelper(5);
    public static final VersionedHelper INSTANCE_OF_2 = new VersionedHelper(2);
    public static final VersionedHelper INSTANCE_OF_0 = new VersionedHelper(0);
    public static final VersionedHelper INSTANCE_OF_1 = new VersionedHelper(1);
    public static final VersionedHelper INSTANCE_OF_4 = new VersionedHelper(4);
    public static final VersionedHelper INSTANCE_OF_3 = new VersionedHelper(3);
    /**
     * Fixed per instance; it selects the branch in fromBundle and createExtractors.
     */
    public final int kind;

    public VersionedHelper(int kind) {
        this.kind = kind;
    }

    private void doNothing() {

    }

    private void doNothingElse() {

    }

    /**
     * Each static action getter returns the matching AccessibilityAction constant and touches no
     * instance state.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getDragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getImeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    /**
     * AccessibilityNodeHelper.getMinDurationMillis calls this and converts the result to
     * milliseconds.
     */
    public static Duration getMinDuration(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getMinDurationBetweenContentChanges();
    }

    public static void setMinDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * Returns the system-on-chip model string reported by Build.
     */
    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    @Override
    public BundleStorable fromBundle(Bundle bundle) {
        switch (kind) {
            case 26:
                // An absent list yields an empty array; otherwise each bundle becomes an
                // AdGroupState through AdGroupState.CREATOR, in list order.
                ArrayList<Bundle> adGroupBundleList = bundle.getParcelableArrayList(AdScheduleState.KEY_AD_GROUPS);
                AdGroupState[] adGroups;
                if (adGroupBundleList == null) {
                    adGroups = new AdGroupState[0];
                } else {
                    adGroups = new AdGroupState[adGroupBundleList.size()];
                    for (int i = 0; i < adGroupBundleList.size(); ++i) {
                        adGroups[i] = (AdGroupState) AdGroupState.CREATOR.fromBundle(adGroupBundleList.get(i));
                    }
                }
                // Absent keys fall back to the defaults given in these calls rather than failing.
                long adGroupTimesUs = bundle.getLong(AdScheduleState.KEY_AD_GROUP_TIMES_US, 0L);
                long adResumePositionUs = bundle.getLong(AdScheduleState.KEY_AD_RESUME_POSITION_US, -9223372036854775807L);
                int adGroupIndexForPositionUs = bundle.getInt(AdScheduleState.KEY_AD_GROUP_INDEX_FOR_POSITION_US, 0);
                return new AdScheduleState(adGroups, adGroupTimesUs, adResumePositionUs, adGroupIndexForPositionUs);
            default:
                // Bundle.getLong, getInt and getBoolean without a default give 0 or false for an
                // absent key, so a bare bundle yields an AdGroupState whose time, counts and
                // offset are all 0.
                long timeUs = bundle.getLong(AdGroupState.KEY_TIME_US);
                int count = bundle.getInt(AdGroupState.KEY_COUNT);
                int originalCount = bundle.getInt(AdGroupState.KEY_ORIGINAL_COUNT);
                ArrayList<Uri> uriArrayList = bundle.getParcelableArrayList(AdGroupState.KEY_URIS);
                int[] states = bundle.getIntArray(AdGroupState.KEY_STATES);
                long[] durationsUs = bundle.getLongArray(AdGroupState.KEY_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(AdGroupState.KEY_CONTENT_RESUME_OFFSET_US);
                boolean hasPlayedAdGroup = bundle.getBoolean(AdGroupState.KEY_HAS_PLAYED_AD_GROUP);
                // Null arrays become empty ones, so AdGroupState never receives null from here,
                // and the URI list is copied into an array in list order.
                return new AdGroupState(
                        timeUs,
                        count,
                        originalCount,
                        states == null ? new int[0] : states,
                        uriArrayList == null ? new Uri[0] : uriArrayList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentResumeOffsetUs,
                        hasPlayedAdGroup);
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // Inset handling is delegated entirely to AdActivity.a, and its result is returned as is.
        return AdActivity.a(view, insets);
    }

    @Override
    public void onCompleted(boolean success) {
        // Passes the success flag straight to ActivityLifecycleTracker.c.
        ActivityLifecycleTracker.c(success);
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        // Kind 7 and kind 8 each get their own extractor, and any other kind gets
        // DefaultTypeExtractor. Each call builds a new one-element array with a fresh extractor.
        switch (kind) {
            case 7:
                return new ContainerExtractor[]{new Type7Extractor()};
            case 8:
                return new ContainerExtractor[]{new Type8Extractor()};
        }
        return new ContainerExtractor[]{new DefaultTypeExtractor()};
    }

    /**
     * The switch has no cases, so reset does nothing for any kind.
     */
    public void reset() {
        switch (kind) {

        }
    }

    @Override
    public Object create(ComponentResolver componentContainer) {
        // Component creation is delegated to AbtRegistrar.a with the given resolver.
        return AbtRegistrar.a(componentContainer);
    }
}
