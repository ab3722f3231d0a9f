/*
 * Lets one Runnable class carry many posted tasks. The constructor pairs an argument with an id,
 * and run casts the argument to the type that id needs and performs that single action. Most cases
 * hand the argument to a static method of its own class, and a few inline the work, such as
 * releasing a video surface or completing a slow service intent. Any id not listed, including
 * negative ones and those above 28, passes the argument to AppEventQueue.b as a FlushReason. Casts
 * are checked only when run executes, so a wrong pairing fails there with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.customview.widget.ViewDragHelper;

import com.appsflyer.AFLogger;
import com.example.footballlovers2.ui.fixturedetails.StatsFragment;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.Sn;
import com.inmobi.media.W1;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.div.core.view2.errors.VariableMonitorView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runnable that dispatches to one of several actions selected by id.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the single case that run performs.
     */
    public final int id;
    /**
     * Its runtime type must match the cast made in the case for id.
     */
    public final Object arg;

    public DispatchRunnable(Object arg, int id) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final void run() {

        // No case falls through; each returns after its one action.
        switch (this.id) {
            case 0:
                ShowOperationState.a((ShowOperationState) arg);
                return;
            case 1:
                SettlingTracker tracker = (SettlingTracker) arg;
                tracker.posted = false;
                SideSheetBehavior behavior = ((SideSheetBehavior) tracker.behavior);
                ViewDragHelper dragHelper = tracker.dragHelper;
                // Sets the target state only when state is 2 and there is no drag helper or
                // settling has stopped. While settling continues, another settle step toward the
                // same target is requested.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (behavior.getState() == 2) {
                        behavior.setState(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.settleTo(tracker.targetState);
                return;
            case 2:
                Sn.c((Sn) arg);
                return;
            case 3:
                // Detaches the surface from every listener's target before releasing it and
                // releases the texture before the surface. It then nulls both fields, so a second
                // run finds nothing and does nothing.
                SurfaceOwner surfaceOwner = (SurfaceOwner) arg;
                Surface surface = surfaceOwner.surface;
                if (surface != null) {
                    // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or
                    // removed meanwhile do not disturb the loop.
                    Iterator it = ((CopyOnWriteArrayList<SurfaceListener>) surfaceOwner.listeners).iterator();
                    while (it.hasNext()) {
                        ((SurfaceListener) it.next()).target.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceOwner.surfaceTexture = null;
                surfaceOwner.surface = null;
                return;
            case 4:
                StatsFragment fragment = (StatsFragment) arg;
                // This version's stats page scrolls in its list, not in a scroll view: to the end.
                fragment.getBinding().statsRv.scrollBy(0, Integer.MAX_VALUE);
                return;
            case 5:
                ((DeferredAction) arg).invoke();
                return;
            case 6:
                StyleCpt.g((StyleCpt) arg);
                return;
            case 7:
                ((TextInputLayout) arg).getEditText().requestLayout();
                return;
            case 8:
                ToolTipPopup.a((ToolTipPopup) arg);
                return;
            case 9:
                TimeoutWatcher.onTimeout((TimeoutWatcher) arg);
                return;
            case 10:
                VariableMonitorView.a((VariableMonitorView) arg);
                return;
            case 11:
                ViewObserver.a((ViewObserver) arg);
                return;
            case 12:
                PendingWork.process((PendingWork) arg);
                return;
            case 13:
                W1.a((W1) arg);
                return;
            case 14:
                // Warns through Log, then completes the waiting task with null; trySetResult does
                // nothing if the task already has a result.
                ServiceIntentRequest request = (ServiceIntentRequest) arg;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " App may get closed.");
                request.completionSource.trySetResult(null);
                return;
            case 15:
                // The task's owner must be a TaskQueue; the task is posted there again, wrapped in
                // a MultiPurposeCallback with code 21.
                OwnerBoundTask task = (OwnerBoundTask) arg;
                ((TaskQueue) task.owner).post(new MultiPurposeCallback(task, 21));
                return;
            case 16:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) arg);
                return;
            case 17:
                ((com.applovin.impl.a) arg).b();
                return;
            // commit writes synchronously on whichever thread runs this Runnable, and its boolean
            // result is dropped.
            case 18:
                ((SharedPreferences.Editor) arg).commit();
                return;
            case 19:
                com.ironsource.ac.P((com.ironsource.ac) arg);
                return;
            case 20:
                yads.ac2.a((yads.ac2) arg);
                return;
            case 21:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) arg);
                return;
            case 22:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) arg);
                return;
            case 23:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) arg);
                return;
            case 24:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) arg);
                return;
            case 25:
                yads.c43.a((yads.d43) arg);
                return;
            case 26:
                com.applovin.impl.c6.e((com.applovin.impl.c6) arg);
                return;
            case 27:
                com.inmobi.media.ci.a((com.inmobi.media.ci) arg);
                return;
            case 28:
                AFLogger.b((Function1) arg);
                return;
            default:
                AppEventQueue.b((FlushReason) arg);
        }
    }
}
