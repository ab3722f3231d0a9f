/*
 * One object fills many unrelated callback and adapter roles, and each role casts the single
 * target field to the type it needs. A given instance therefore works only for the roles that
 * match what it was built with; any other role fails with ClassCastException when called. The
 * constructors build that target: a marked reference to a bounded key map, app-id shared
 * preferences that are cleared after a restore, a view controller chosen by API level, or any
 * supplied object. Some roles forward events to a fragment, an ad adapter's listener, a pager or a
 * bound query, while the clock methods return fixed values and ignore their arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.viewpager2.widget.ViewPager2;

import com.example.footballlovers2.activities.HighlightsViewActivity;
import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.models.newsResponse.NewsItem;
import com.example.footballlovers2.ui.highlights.SearchHighlightsFragment;
import com.example.footballlovers2.ui.news.NewsFragment;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.soccer.football.livescores.news.R;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTargetHolder implements NewsItemListener, PlaybackClock, SqlQuery, ViewCommand, AdEventListener, HighlightClickListener, InstanceProvider, InstanceSupplier {
    public final Object target;

    public MultiTargetHolder(boolean z) {
        AtomicReference atomicReference = new AtomicReference(null);
        // The map is wrapped in an AtomicMarkableReference whose mark starts false; snapshot later
        // reads the map back through this reference.
        BoundedKeyMap keyMap = new BoundedKeyMap(z ? 8192 : 1024);
        this.target = new AtomicMarkableReference(keyMap, false);
    }

    public MultiTargetHolder(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        // The marker file sits in the no-backup directory, which Android leaves out of backups.
        // After a restore the preferences come back but the file does not, and that mismatch is
        // how a restore is detected.
        File noBackupFilesDir = ReceiverRegistry.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // z first means the marker is missing; it is then reused to hold whether the preferences
        // are empty.
        boolean z = !file.exists();
        if (z) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and in that
                // case nothing is cleared. On a first install the preferences are empty, so the
                // file is created and nothing is cleared either.
                if (file.createNewFile()) {
                    synchronized (this) {
                        z = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!z) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            SharedPreferences sharedPreferences2 = (SharedPreferences) this.target;
                            // commit writes synchronously, so the cleared state is stored before
                            // the constructor returns.
                            sharedPreferences2.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException leaves the preferences as they are and is logged only when debug
                // logging is enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public MultiTargetHolder(View view) {
        // API 30 and above gets the API-30 controller, whose view field is set again right after
        // construction; older versions get the base controller.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new ViewControllerBase(view);
        }
    }

    /**
     * Stores any object as the target; callers must pass the type that the roles they use will
     * cast to.
     */
    public MultiTargetHolder(Object obj) {
        this.target = obj;
    }

    @Override
    public Object provide() {
        // A wrapper is built on every call around whatever create returns, so each provide yields
        // a new ComponentWrapper.
        Object component = ((ComponentCreator) this.target).create();
        return new ComponentWrapper((ProvidedComponent) component);
    }

    /**
     * None of the clock methods here does arithmetic. addUs returns its second argument, so
     * addUs(5, 7) gives 7, and the others return constants whatever they are passed.
     */
    @Override
    public long addUs(long j, long j2) {
        return j2;
    }

    @Override
    public final void onNewsClick(NewsItem newsItem) {
        // A null item throws NullPointerException before anything else runs.
        newsItem.getClass();
        Fragment fragment = (TransferFragment) this.target;
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        // Acts only while the current destination is newsFragment2, so a click with an empty back
        // stack or after navigating away does nothing.
        if (entry != null && entry.getDestination().getId() == R.id.newsFragment2) {
            FragmentActivity activity = fragment.getActivity();
            Fragment parentFragment = fragment.getParentFragment();
            // The parent must exist and be a NewsFragment, because navigation uses the parent's
            // controller rather than this fragment's own.
            parentFragment.getClass();
            NavController navController = NavHostFragment.findNavController((NewsFragment) parentFragment);
            String image = newsItem.getImage();
            String title = newsItem.getTitle();
            String description = newsItem.getDescription();
            String newsType = newsItem.getNews_type();
            String datePublished = newsItem.getDate_published();
            // Each of the five fields must be non-null; a missing one throws before any bundle is
            // built or navigation starts.
            image.getClass();
            title.getClass();
            description.getClass();
            newsType.getClass();
            datePublished.getClass();
            // These bundle keys are what the detail screen reads, so renaming one here breaks the
            // values it receives.
            Bundle bundle = new Bundle();
            bundle.putString("news_image_url", image);
            bundle.putString("news_title", title);
            bundle.putString("news_description", description);
            bundle.putString("news_type", newsType);
            bundle.putString("news_time", datePublished);
            PlayerStatsMapper.openNewsDetail(activity, navController, bundle, "transfer_news_item_click");
        }
    }

    /** Shares the article's title and text as plain text, as the news page does. */
    @Override
    public final void onNewsShare(NewsItem newsItem) {
        Fragment fragment = (TransferFragment) this.target;
        // The subject carries the title, and the text joins title and description with a blank
        // line, so "Goal" and "Late winner" become "Goal\n\nLate winner".
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, newsItem.getTitle())
                .putExtra(Intent.EXTRA_TEXT, newsItem.getTitle() + "\n\n" + newsItem.getDescription());
        // startActivity on the fragment needs it to be attached to a host, or Android throws
        // IllegalStateException.
        fragment.startActivity(Intent.createChooser(intent, newsItem.getTitle()));
    }

    @Override
    public long divideUs(long j, long j2) {
        return 0L;
    }

    @Override
    public long multiplyUs(long j, long j2) {
        // Returns Long.MIN_VALUE + 1 whatever the inputs are.
        return -9223372036854775807L;
    }

    /**
     * Ignores the position and returns the target itself as the mapping, so the target must
     * implement TimeMapping.
     */
    @Override
    public TimeMapping getTimeMapping(long j) {
        return (TimeMapping) this.target;
    }

    @Override
    public long subtractUs(long j, long j2) {
        return 0L;
    }

    @Override
    public long getTimeUs(long j) {
        return 0L;
    }

    @Override
    public String getSql() {
        // Only the SQL text is returned here; its argument values are applied separately by
        // bindTo.
        return ((BoundQuery) this.target).sql;
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // Targets the next page; the move is animated and happens only while user input is enabled. Returns
        // true either way.
        int currentItem = viewPager2.getCurrentItem() + 1;
        // The pager that moves is the one held by the target, which may differ from the view
        // passed in; only the index comes from that view.
        ViewPagerHolder pagerHolder = (ViewPagerHolder) this.target;
        ViewPager2 viewPager22 = (ViewPager2) pagerHolder.viewPager;
        if (viewPager22.isUserInputEnabled()) {
            viewPager22.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        BoundQuery query = (BoundQuery) this.target;
        // The loop starts at 1 because SQLite argument positions are 1-based, so slot 0 of every
        // binding array is never read. Array index equals bind position: if bindingTypes[2] is 1,
        // longBindings[2] is bound at position 2.
        for (int i = 1; i < query.bindingTypes.length; i++) {
            int type = query.bindingTypes[i];
            // Type codes are 1 long, 2 double, 3 string, 4 blob and 5 null; any other code leaves
            // that position unbound.
            if (type == 1) {
                program.bindLong(i, query.longBindings[i]);
            } else if (type == 2) {
                program.bindDouble(i, query.doubleBindings[i]);
            } else if (type != 3) {
                if (type == 4) {
                    byte[] bArr = query.blobBindings[i];
                    // A null blob under type 4 throws NullPointerException rather than binding SQL
                    // NULL, and the same holds for a null string under type 3.
                    bArr.getClass();
                    program.bindBlob(i, bArr);
                } else if (type == 5) {
                    program.bindNull(i);
                }
            } else {
                String str = query.stringBindings[i];
                str.getClass();
                program.bindString(i, str);
            }
        }
    }

    public Map snapshot() {
        // Entries are copied while holding the map's own lock and then wrapped read-only. Later
        // changes to the live map do not show in the returned map, and callers cannot modify it.
        BoundedKeyMap keyMap = (BoundedKeyMap) ((AtomicMarkableReference) this.target).getReference();
        Map map;
        synchronized (keyMap) {
            map = Collections.unmodifiableMap(new HashMap<>(keyMap.entries));
        }
        return map;
    }

    @Override
    public final void onHighlightClicked(String str) {
        SearchHighlightsFragment searchHighlightsFragment = (SearchHighlightsFragment) this.target;
        FragmentActivity activity = searchHighlightsFragment.getActivity();
        // The instanceof check also rejects null, so the click is logged only under MainActivity,
        // yet the player still opens under any host.
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).logEvent("highlights_rv_item_clicked");
        }
        // requireContext throws IllegalStateException if the fragment is not attached.
        Intent intent = new Intent(searchHighlightsFragment.requireContext(), HighlightsViewActivity.class);
        intent.putExtra("highlight_url", str);
        // This path always asks the player to play directly and passes the clicked string as
        // given.
        intent.putExtra("play_youtube_directly", true);
        searchHighlightsFragment.startActivity(intent);
    }

    @Override
    public long toTimeUs(long j) {
        return 1L;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long getCurrentUs() {
        return 0L;
    }

    /**
     * Each ad callback here forwards to the listener returned by VungleInterstitialAdapter.k for
     * the target adapter, and only when that call returns non-null; otherwise the event is
     * dropped.
     */
    @Override
    public void onAdClicked(com.vungle.ads.b bVar) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdEnd(com.vungle.ads.b bVar) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // The end of an ad is reported to the listener as closed.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdFailedToLoad(com.vungle.ads.b bVar, VungleAdException vungleAdException) {
        // The exception is converted to an AdError once; that error is logged as a warning and the
        // same object is passed on.
        AdError adError = VungleMediationAdapter.getAdError(vungleAdException);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override
    public void onAdFailedToPlay(com.vungle.ads.b bVar, VungleAdException vungleAdException) {
        // A play failure is only logged, and no listener is told about it.
        Log.w(VungleMediationAdapter.TAG, VungleMediationAdapter.getAdError(vungleAdException).toString());
    }

    /**
     * Impressions are not forwarded anywhere.
     */
    @Override
    public void onAdImpression(com.vungle.ads.b bVar) {
    }

    @Override
    public void onAdLeftApplication(com.vungle.ads.b bVar) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdLoaded(com.vungle.ads.b bVar) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdStart(com.vungle.ads.b bVar) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // The start of an ad is reported to the listener as opened.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override
    public long scaleUs(long j, long j2) {
        return 1L;
    }

    @Override
    public final Object supply() {
        ContextSupplier contextSupplier = (ContextSupplier) this.target;
        // The supplier's source must be a ContextHolder; its context is wrapped in a new component
        // on each call.
        Context context = ((ContextHolder) contextSupplier.source).context;
        return new ContextComponent(context);
    }
}
