/*
 * Packs many unrelated deferred tasks into one Runnable class, where the kind code fixed at
 * construction selects the action that run performs on the stored target. Most kinds pass the
 * target to a static helper or call one method on it. A few carry their own logic: recreating an
 * Activity through reflection on older Android releases, building an app-start trace with three
 * phases, counting down a listener under its lock, releasing a reference-counted resource, and
 * driving a constraint-tracking worker that delegates to another worker. Kind 19 creates a kind-20
 * instance of this class to cancel its tracking job.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.api.AFActivityLifecycleCallbacksImpl;
import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.inmobi.media.A0;
import com.inmobi.media.D4;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.banners.BannerView;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingRunnable implements Runnable {
   /**
    * Selects the branch of run. Values 0 to 28 are listed explicitly; any other value falls to the
    * default, which treats the target as a DivTransitionHandler.
    */
   public final int kind;
   /**
    * The expected type of the target depends on kind, and a mismatch fails with ClassCastException
    * when run executes.
    */
   public final Object target;

   public DelegatingRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         A0.a((A0)this.target);
         return;
      case 1:
         AFActivityLifecycleCallbacksImpl.a((AFActivityLifecycleCallbacksImpl)this.target);
         return;
      case 2:
         Activity activity = (Activity)this.target;
         // A finishing activity is skipped entirely.
         if (activity.isFinishing()) {
            return;
         }

         Handler mainHandler = ActivityRestarter.mainHandler;
         Method relaunchMethod = ActivityRestarter.relaunchMethod;
         int sdk = Build.VERSION.SDK_INT;
         // From API 28 onward the platform recreate is used directly; reflection is only tried on
         // lower levels.
         if (sdk >= 28) {
            activity.recreate();
            return;
         }

         boolean isApi26Or27 = sdk == 26 || sdk == 27;
         // Plain recreate is used when API 26 or 27 lacks the reflected relaunch method, or when
         // both stop methods are missing on any level.
         if (isApi26Or27 && relaunchMethod == null || ActivityRestarter.stopMethod == null && ActivityRestarter.stopMethodFallback == null) {
            activity.recreate();
            return;
         }

         try {
            // The activity's token and main-thread object are read reflectively, and a null for
            // either falls back to recreate.
            Object token = ActivityRestarter.tokenField.get(activity);
            if (token == null) {
               activity.recreate();
               return;
            }

            Object mainThread = ActivityRestarter.mainThreadField.get(activity);
            if (mainThread == null) {
               activity.recreate();
               return;
            }

            Application application = activity.getApplication();
            // The callbacks are registered and a step-1 runnable is posted before the relaunch.
            // The finally block posts a step-2 runnable with the application even if the relaunch
            // throws.
            RecreationCallbacks callbacks = new RecreationCallbacks(activity);
            application.registerActivityLifecycleCallbacks(callbacks);
            mainHandler.post(new RecreationStepRunnable(callbacks, token, false, 1));

            try {
               if (isApi26Or27) {
                  // Passes the token, followed by null, 0 and false for the remaining eight
                  // parameters.
                  relaunchMethod.invoke(mainThread, token, null, null, 0, false, null, null, false, false);
               } else {
                  activity.recreate();
               }
            } finally {
               mainHandler.post(new RecreationStepRunnable(application, callbacks, false, 2));
            }
         } catch (Throwable recreateFailure) {
            activity.recreate();
         }
         return;
      case 3:
         AppEventsConversionsAPITransformerWebRequests.a((GraphRequest)this.target);
         return;
      case 4:
         AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)this.target);
         return;
      case 5:
         AppLovinNativeAdImpl.g((AppLovinNativeAdImpl)this.target);
         return;
      case 6:
         AppStartTrace trace = (AppStartTrace)this.target;
         // Builds the "_as" trace spanning f to i, with three subtraces f to g, g to h and h to i,
         // each starting where the previous phase starts.
         TraceRecordBuilder builder = TraceRecord.newBuilder();
         builder.setName("_as");
         builder.setStartTime(trace.f.b);
         builder.setDuration(trace.f.d(trace.i));
         ArrayList subtraces = new ArrayList(3);
         TraceRecordBuilder subtrace = TraceRecord.newBuilder();
         subtrace.setName("_astui");
         subtrace.setStartTime(trace.f.b);
         subtrace.setDuration(trace.f.d(trace.g));
         subtraces.add((TraceRecord)subtrace.build());
         subtrace = TraceRecord.newBuilder();
         subtrace.setName("_astfd");
         subtrace.setStartTime(trace.g.b);
         subtrace.setDuration(trace.g.d(trace.h));
         subtraces.add((TraceRecord)subtrace.build());
         subtrace = TraceRecord.newBuilder();
         subtrace.setName("_asti");
         subtrace.setStartTime(trace.h.b);
         subtrace.setDuration(trace.h.d(trace.i));
         subtraces.add((TraceRecord)subtrace.build());
         builder.addAllSubtraces(subtraces);
         builder.addSessions(trace.j.c());
         TraceTransport transport = trace.c;
         TraceRecord record = (TraceRecord)builder.build();
         // The finished record is handed to the transport's executor rather than sent on this
         // thread.
         transport.executor.execute(new TransportTask(transport, record, ProcessState.FOREGROUND_BACKGROUND, 5));
         return;
      case 7:
         CountDownListener listener = (CountDownListener)this.target;
         // Each run decrements the count under the lock, and a cancelled listener is left
         // untouched. For example, a count of 1 becomes 0 and finish is called once. A further run
         // takes it to -1 and stores an IllegalStateException as the failure instead.
         synchronized(listener.lock) {
            if (!listener.cancelled) {
               long remaining = listener.remaining - 1L;
               listener.remaining = remaining;
               if (remaining <= 0L) {
                  if (remaining < 0L) {
                     IllegalStateException failure = new IllegalStateException();
                     // Taking the same lock again is allowed because Java monitors are reentrant.
                     synchronized(listener.lock) {
                        listener.failure = failure;
                     }
                  } else {
                     listener.finish();
                  }
               }
            }
         }
         return;
      case 8:
         // Same countdown as kind 7, applied to a CountDownCallback.
         CountDownCallback callback = (CountDownCallback)this.target;
         synchronized(callback.lock) {
            if (!callback.cancelled) {
               long remaining = callback.remaining - 1L;
               callback.remaining = remaining;
               if (remaining <= 0L) {
                  if (remaining < 0L) {
                     IllegalStateException failure = new IllegalStateException();
                     synchronized(callback.lock) {
                        callback.failure = failure;
                     }
                  } else {
                     callback.finish();
                  }
               }
            }
         }
         return;
      case 9:
         BannerView.a((BannerView)this.target);
         return;
      case 10:
         QueuedAction.runAction((QueuedAction)this.target);
         return;
      case 11:
         ((ViewPagerFixedSizeLayout)this.target).requestLayout();
         return;
      case 12:
         BiddingBaseManager.c((BiddingBaseManager)this.target);
         return;
      case 13:
         ((CarouselLayoutManager)this.target).requestLayout();
         return;
      case 14:
         ((ToggleTarget)this.target).setActive(true);
         return;
      case 15:
         CodelessMatcher.a((CodelessMatcher)this.target);
         return;
      case 16:
         FullyDrawnExecutor fullyDrawnExecutor = (FullyDrawnExecutor)this.target;
         // The pending runnable runs at most once and is cleared afterwards; if it throws, the
         // field stays set.
         Runnable pending = fullyDrawnExecutor.pendingRunnable;
         if (pending != null) {
            pending.run();
            fullyDrawnExecutor.pendingRunnable = null;
         }
         return;
      case 17:
         DeferredAction.perform((DeferredAction)this.target);
         return;
      case 18:
         RefCountedResource resource = (RefCountedResource)this.target;
         // Drops one reference. A count above zero stops here, exactly zero releases the resource,
         // and below zero reports the count without releasing. For example, a refCount of 1
         // becomes 0 and release is called.
         int count = resource.refCount - 1;
         resource.refCount = count;
         if (count > 0) {
            return;
         }

         if (count < 0) {
            ErrorLogger.fail(String.valueOf(count));
            return;
         }

         resource.releaser.release();
         return;
      case 19:
         ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.target;
         ResultFuture future = worker.e;
         // A future that is already cancelled ends the step before any delegate is looked up.
         if (future.value instanceof CancelledMarker) {
            return;
         }

         String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
         WorkLogger logger = WorkLogger.get();
         String tag = ConstraintTrackingLog.TAG;
         // An absent or empty class name fails the work immediately.
         if (className == null || className.length() == 0) {
            logger.error(tag, "No worker to delegate to.");
            future.getClass();
            future.set(new FailureResult());
            return;
         }

         // The factory builds the named worker and the result is stored in f. A null result fails
         // the work.
         DelegateWorker delegate = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.b);
         worker.f = delegate;
         if (delegate == null) {
            logger.debug(tag, "No worker to delegate to.");
            future.getClass();
            future.set(new FailureResult());
            return;
         }

         WorkRuntime runtime = WorkRuntime.getInstance(worker.getApplicationContext());
         WorkSpecStore workSpecs = runtime.database.workSpecStore();
         String workId = worker.getId().toString();
         workId.getClass();
         WorkSpecEntry workSpec = workSpecs.getWorkSpec(workId);
         // Without a stored work spec for this id, the constraints cannot be checked, so the work
         // fails.
         if (workSpec == null) {
            future.getClass();
            future.set(new FailureResult());
            return;
         }

         ConstraintsChecker checker = new ConstraintsChecker(Objects.requireNonNull(runtime.trackers));
         TaskDispatcher dispatcher = ((WorkTaskExecutor)runtime.taskExecutor).dispatcher;
         dispatcher.getClass();
         // Starts listening for constraint changes. The kind-20 runnable attached to the future
         // cancels that job once the future completes, whatever its outcome.
         TrackingJob job = ConstraintListening.listen(checker, workSpec, dispatcher, worker);
         DelegatingRunnable cancelJob = new DelegatingRunnable(job, 20);
         InlineExecutor executor = new InlineExecutor(4);
         future.addListener(cancelJob, executor);
         // Unmet constraints request a retry rather than a failure.
         if (!checker.areConstraintsMet(workSpec)) {
            logger.debug(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
            future.getClass();
            future.set(new RetryResult());
            return;
         }

         StringBuilder metMessage = new StringBuilder("Constraints met for delegate ");
         metMessage.append(className);
         logger.debug(tag, metMessage.toString());

         try {
            DelegateWorker started = worker.f;
            started.getClass();
            WorkFuture work = started.startWork();
            work.getClass();
            // The delegate's outcome is handled by a kind-18 PairedRunnable on the background
            // executor once the delegate's future completes.
            work.addListener(new PairedRunnable(18, worker, work), worker.getBackgroundExecutor());
         } catch (Throwable error) {
            String message = TextJoiner.concat("Delegated worker ", className, " threw exception in startWork.");
            // The exception is logged with its stack trace only when the logger's level is 3
            // (Log.DEBUG) or lower.
            if (logger.logLevel <= 3) {
               Log.d(tag, message, error);
            }

            // Under lock c, flag d decides the result: set means retry, clear means failure.
            synchronized(worker.c) {
               if (worker.d) {
                  logger.debug(tag, "Constraints were unmet, Retrying.");
                  future.getClass();
                  future.set(new RetryResult());
               } else {
                  future.getClass();
                  future.set(new FailureResult());
               }
            }
         }
         return;
      case 20:
         ((TrackingJob)this.target).cancel(null);
         return;
      case 21:
         CoroutineWorker.a((CoroutineWorker)this.target);
         return;
      case 22:
         D4.a((D4)this.target);
         return;
      case 23:
         PlayerEventReporter reporter = (PlayerEventReporter)this.target;
         // Sends event 1028 through a dispatcher, then flushes so that the listeners receive it
         // now.
         reporter.sendEvent(reporter.currentEventTime(), 1028, new ConsumerDispatcher(19));
         reporter.listeners.flushEvents();
         return;
      case 24:
         PlayerEventForwarder forwarder = (PlayerEventForwarder)this.target;
         forwarder.sendEvent(forwarder.currentEventTime(), 1028, new ConsumerDispatcher(5));
         forwarder.listeners.flushEvents();
         return;
      case 25:
         SessionTracker tracker = (SessionTracker)this.target;
         // Once elapsedMs reaches 300000, the state is flagged for refresh and the counter is
         // reset. Below that value the switch ends without any change.
         if (tracker.elapsedMs >= 300000L) {
            TrackState state = (TrackState)tracker.holder.target;
            state.needsRefresh = true;
            tracker.elapsedMs = 0L;
            return;
         }
         break;
      case 26:
         ListNotifier.dispatch(4, (ArrayList)this.target);
         return;
      case 27:
         ((StateHolder)this.target).setEnabled(false);
         return;
      case 28:
         Div2View.a((Div2View)this.target);
         return;
      // Kind 29 and every unlisted kind end here.
      default:
         DivTransitionHandler.a((DivTransitionHandler)this.target);
         return;
      }

   }
}
