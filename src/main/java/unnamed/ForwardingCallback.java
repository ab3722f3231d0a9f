/*
 * One adapter class implements many unrelated callback interfaces, and each instance captures four
 * objects whose meaning depends on the interface it was built for. Each callback casts those
 * values to the types it expects, so an instance works only for the callback that matches what its
 * creator passed; any other call throws ClassCastException. Most callbacks forward straight to
 * static methods in the AppLovin and Facebook SDKs. onCancel, onQueryPurchasesResponse and then do
 * their own work here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.yandex.div.core.view2.spannable.ImageSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class ForwardingCallback implements com.applovin.impl.sdk.d.a, Continuation, OnCancelListener, PurchasesResponseListener, ImageSpan.OnAccessibilityClickAction, UserMessagingPlatform.OnConsentFormLoadSuccessListener, PlatformServiceClient.CompletedListener, com.applovin.impl.sdk.c.c_2, com.applovin.impl.s2.a, com.applovin.impl.d.b {
    /**
     * Captured values; their types differ per callback, as the casts in each method show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ForwardingCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void a(com.applovin.impl.j2 event, com.applovin.impl.r2 adEvent) {
        // Passes the four captured values, then the two event arguments.
        com.applovin.impl.l.c((com.applovin.impl.l) this.first, (com.applovin.impl.sdk.k) this.second, (com.applovin.impl.n) this.third, (com.applovin.impl.o) this.fourth, event, adEvent);
    }

    @Override
    public void completed(Bundle result) {
        LoginManager.c((String) this.first, (LoginLogger) this.second, (LoginStatusCallback) this.third, (String) this.fourth, result);
    }

    @Override
    public void onCancel() {
        View view = (View) this.first;
        androidx.fragment.app.f container = (androidx.fragment.app.f) this.second;
        androidx.fragment.app.e seekController = (androidx.fragment.app.d) this.third;
        androidx.fragment.app.y operation = (androidx.fragment.app.y) this.fourth;
        // The animation is cleared from the view first, then the view transition on container.a is
        // ended, then a() is called on the third value; the log line is written only when s.I(2)
        // returns true.
        view.clearAnimation();
        container.a.endViewTransition(view);
        seekController.a();
        if (androidx.fragment.app.s.I(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        com.applovin.impl.privacy.cmp.a.g((com.applovin.impl.privacy.cmp.a) this.first, (com.applovin.impl.privacy.cmp.a.a_2) this.second, (FormError) this.third, (com.applovin.impl.k0) this.fourth, form);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Captured in order: the product type label used in logs and in handlePurchase, a shared
        // counter of queries still outstanding, the continuation to resume, and the BillingManager
        // that handles each purchase.
        String productType = (String) this.first;
        AtomicInteger remainingQueries = (AtomicInteger) this.second;
        SelectClause continuation = (ResumableContinuation) this.third;
        BillingManager billingManager = (BillingManager) this.fourth;
        // The getClass calls throw NullPointerException on a null result or list before any work
        // starts.
        billingResult.getClass();
        list.getClass();
        // Response code 0 is the Play Billing OK code. Any other code is logged as no purchases
        // but still counts toward finishing below.
        if (billingResult.getResponseCode() == 0) {
            Iterable iterable = (Iterable) list;
            ArrayList filtered = new ArrayList<>();
            for (Object element : iterable) {
                Object obj = element;
                // Purchase state 1 is PURCHASED in Play Billing, so pending and unspecified
                // purchases are not handled.
                if (((Purchase) obj).getPurchaseState() == 1) {
                    filtered.add(obj);
                }
            }
            AtomicUpdaterBase.log(filtered.size() + " " + productType + " purchases found");
            for (Purchase purchase : (ArrayList<Purchase>) filtered) {
                StringBuilder sb = HashCombiner.combine(productType, " purchase = ");
                List<String> products = purchase.getProducts();
                products.getClass();
                // Only the first product id is logged; CollectionsKt.first throws
                // NoSuchElementException for a purchase with no products.
                AtomicUpdaterBase.log(sb.append(CollectionsKt.first(products)).toString());
                billingManager.productHelper.handlePurchase(purchase, productType);
            }
        } else {
            AtomicUpdaterBase.log("No " + productType + " purchases found");
        }
        // the last finished query resumes the waiting caller
        if (remainingQueries.decrementAndGet() == 0) {
            // Example: with the counter started at 2 for two product types, the first response
            // lowers it to 1 and returns, and the second lowers it to 0 and resumes the caller
            // once.
            continuation.resume(Unit.INSTANCE);
        }
    }

    @Override
    public Object then(Task task) {
        FetchResponse installationResultTask;
        // Captured in order: the settings store that performs the fetch, the task giving the
        // installation id, the task giving its auth token, and the throttle end time passed to
        // fetch.
        SettingsStore fis = (SettingsStore) this.first;
        Task fcc = (Task) this.second;
        Task fetch = (Task) this.third;
        Date configFetchThrottleEndTime = (Date) this.fourth;
        // The id task is checked before the token task, so when both fail the returned exception
        // is about the installation ID.
        if (!fcc.isSuccessful()) {
            return Tasks.forException(new FetchTaskException("Firebase Installations failed to get installation ID for fetch.", fcc.getException()));
        }
        if (!fetch.isSuccessful()) {
            return Tasks.forException(new FetchTaskException("Firebase Installations failed to get installation auth token for fetch.", fetch.getException()));
        }
        String installationId = (String) fcc.getResult();
        String installationToken = ((AuthTokenResult) fetch.getResult()).token;
        try {
            installationResultTask = fis.fetch(installationId, installationToken, configFetchThrottleEndTime);
            // Only status 0 goes through the cache; any other status is returned at once as a
            // completed task.
            if (installationResultTask.status != 0) {
                return Tasks.forResult(installationResultTask);
            }
            // After the cache put succeeds, a ResultHandler built with kind 9 produces the next
            // task on fis.executor; if the put fails, the returned task fails too.
            return ((ConfigCacheManager) fis.cacheManager).put(installationResultTask.config).onSuccessTask((Executor) fis.executor, new ResultHandler(installationResultTask, 9));
        } catch (FetchException fisException) {
            return Tasks.forException(fisException);
        }
    }

    @Override
    public void a(Activity activity) {
        // The activity is cast to MaxDebuggerAdUnitDetailActivity, so any other activity type
        // throws ClassCastException.
        com.applovin.impl.l.b((com.applovin.impl.r2) this.first, (com.applovin.impl.n) this.second, (com.applovin.impl.o) this.third, (com.applovin.impl.sdk.k) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b adRequest) {
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.first, (AppLovinAdLoadListener) this.second, (JSONObject) this.third, (com.applovin.impl.u) this.fourth, adRequest);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b adRequest, String endpoint) {
        // Same forwarding pattern, with the endpoint passed after the request.
        com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) this.first, (com.applovin.impl.sdk.d.a) this.second, (com.applovin.impl.sdk.c.a) this.third, (com.applovin.impl.u) this.fourth, adRequest, endpoint);
    }
}
