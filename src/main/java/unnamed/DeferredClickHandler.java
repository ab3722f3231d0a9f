/*
 * Serves several unrelated roles, and its four generic fields mean different things depending on
 * which constructor ran. The Context constructor, used by the singleton, registers for
 * connectivity-change broadcasts and keeps an integer state with weakly held listeners: host is a
 * main-thread Handler, target the listener list, payload a lock and fixtureId the state. The
 * activity constructor serves the interstitial callbacks that open a fixture screen, and the
 * billing constructor serves the zza and zzb result callbacks. The Flow, Bundle and GroupRow
 * constructors only store values. Calling a method meant for another role fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.ui.home.HomeFragment;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzdd;
import com.google.android.gms.internal.play_billing.zzjs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class DeferredClickHandler implements InterstitialCallback, zzdd {
	/**
	 * Listener list, HomeFragment, fallback Runnable, overflow policy or arguments Bundle,
	 * depending on the constructor.
	 */
	public final Object target;
	/**
	 * Lock object, launch Intent, billing client, coroutine context or saved-state Bundle,
	 * depending on the constructor.
	 */
	public final Object payload;
	/**
	 * Created lazily and guarded by the synchronized getInstance.
	 */
	public static DeferredClickHandler instance;
	/**
	 * State, fixture id, request code, capacity or destination id, depending on the constructor.
	 */
	public int fixtureId;
	public final Object host;

	/**
	 * The state starts at 0, and the registered receiver is handed this object.
	 */
	public DeferredClickHandler(Context context) {
		this.host = new Handler(Looper.getMainLooper());
		this.target = new CopyOnWriteArrayList<>();
		this.payload = new Object();
		this.fixtureId = 0;

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(new DispatchingReceiver(this, 4), filter);
	}

	/**
	 * The first call fixes the Context used for registration; later calls ignore their argument.
	 */
	public static synchronized DeferredClickHandler getInstance(Context context) {
		if (instance == null) {
			instance = new DeferredClickHandler(context);
		}
		return instance;
	}

	/**
	 * Only the compare-and-set runs under the lock, and listeners are called outside it. Setting
	 * the state it already has returns early with no notifications. The loop walks a snapshot of
	 * the CopyOnWriteArrayList, so removing cleared references during the loop does not disturb
	 * it.
	 */
	public static void setStateAndNotify(DeferredClickHandler deferredClickHandler, int state) {
		synchronized (deferredClickHandler.payload) {
			int oldState = deferredClickHandler.fixtureId;
			if (oldState == state) {
				return;
			}
			deferredClickHandler.fixtureId = state;
		}
		for (WeakReference<PlaybackStateUpdater> ref : (CopyOnWriteArrayList<WeakReference<PlaybackStateUpdater>>) deferredClickHandler.target) {
			PlaybackStateUpdater updater = ref.get();
			if (updater != null) {
				updater.updateState(state);
			} else {
				// Listener was garbage collected; drop its reference
				((CopyOnWriteArrayList) deferredClickHandler.target).remove(ref);
			}
		}
	}

	public int getState() {
		// Uses the same lock that setStateAndNotify writes under, so the read sees the latest
		// state.
		synchronized (payload) {
			return this.fixtureId;
		}
	}

	@Override
	public void onImpression() {
		// Only sets a shared static flag; no navigation happens here.
		AdStateHelper.interstitialShown = true;
	}

	@Override
	public void onFinished() {
		((MainActivity) ((FragmentActivity) this.host)).logEvent("home_fixture_click");
		((HomeFragment) target).startActivity((Intent) payload);
		Log.i("log_chck_all_current_v", "fixture_id: " + fixtureId);
		HomeFragment.intentLaunched = true;
	}

	@Override
	public void onShowFailed() {
		((MainActivity) ((FragmentActivity) this.host)).logEvent("home_fixture_click");
		((HomeFragment) target).startActivity((Intent) payload);
		Log.i("log_chck_all_current_v", "fixture_id: " + fixtureId);
		HomeFragment.intentLaunched = true;
	}

	@Override
	public void zza(Throwable th) {
		if (th instanceof TimeoutException) {
			((p) payload).Z(28, q.F, zzjs.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT);
			zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
		} else {
			((p) payload).Z(28, q.F, zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION);
			zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", th);
		}
		((Runnable) target).run();
	}

	@Override
	public void zzb(Object obj) {
		p billingClient;
		Consumer consumer;
		BillingResult result;
		// A positive override becomes a BillingResult with that response code. It is logged with
		// the request code and given to the consumer. Zero or a negative value runs the fallback
		// runnable instead.
		int intValue = ((Integer) obj).intValue();
		if (intValue > 0) {
			p client = (p) payload;
			int requestCode = this.fixtureId;
			consumer = (Consumer) host;
			// Called only for its null check: a null client throws NullPointerException here.
			client.getClass();
			result = q.a(intValue, "Billing override value was set by a license tester.");
			billingClient = (p) payload;
			billingClient.Z(requestCode, result, zzjs.LICENSE_TESTER_BILLING_OVERRIDE);
			consumer.accept(result);
		} else {
			((Runnable) target).run();
		}
	}

	/**
	 * Interstitial role: these values feed onFinished and onShowFailed.
	 */
	public DeferredClickHandler(FragmentActivity activity, HomeFragment homeFragment, Intent intent, int fixtureId) {
		this.host = activity;
		this.target = homeFragment;
		this.payload = intent;
		this.fixtureId = fixtureId;
	}

	/**
	 * Billing override role: the consumer receives override results and the runnable is the
	 * fallback.
	 */
	public DeferredClickHandler(p billingClient, int requestCode, Consumer consumer, Runnable runnable) {
		this.fixtureId = requestCode;
		host = consumer;
		this.target = runnable;
		this.payload = billingClient;
	}

	public DeferredClickHandler(Flow producer, int capacity, BufferOverflow overflowPolicy, CoroutineContext coroutineContext) {
		this.host = producer;
		this.fixtureId = capacity;
		this.target = overflowPolicy;
		this.payload = coroutineContext;
	}

	/**
	 * Restores a navigation entry from a bundle. Each missing key is reported through keyNotFound,
	 * then throw null raises a NullPointerException if that call returns.
	 */
	public DeferredClickHandler(Bundle bundle) {
		String string = bundle.getString("nav-entry-state:id");
		if (string == null) {
			SavedStateErrors.keyNotFound("nav-entry-state:id");
			throw null;
		}
		this.host = string;
		this.fixtureId = SavedStateReader.getInt(bundle, "nav-entry-state:destination-id");
		Bundle args = bundle.getBundle("nav-entry-state:args");
		if (args == null) {
			SavedStateErrors.keyNotFound("nav-entry-state:args");
			throw null;
		}
		this.target = args;
		Bundle savedState = bundle.getBundle("nav-entry-state:saved-state");
		if (savedState == null) {
			SavedStateErrors.keyNotFound("nav-entry-state:saved-state");
			throw null;
		}
		this.payload = savedState;
	}

	/**
	 * Builds the saved form of a live entry: its id, the destination id, its arguments, and a new
	 * bundle for its saved state.
	 */
	public DeferredClickHandler(GroupRow vHolderGroupRow, int fixtureId) {
		this.host = vHolderGroupRow.id;
		this.fixtureId = fixtureId;
		EntryState entryState = vHolderGroupRow.state;
		this.target = entryState.getArguments();
		Map map = MapsKt.emptyMap();
		Pair[] pairArr;
		// emptyMap is always empty, so this branch is always taken and the bundle starts with no
		// entries.
		if (map.isEmpty()) {
			pairArr = new Pair[0];
		} else {
			ArrayList list = new ArrayList<>(map.size());
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				PairListHelper.addEntryPair(entry, (String) entry.getKey(), list);
			}
			pairArr = (Pair[]) list.toArray(new Pair[0]);
		}
		this.payload = Preconditions2.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
		// performSave writes into the same Bundle already stored in payload, so payload ends up
		// holding the entry's saved state.
		entryState.savedStateController.performSave((Bundle) this.payload);
	}
}
