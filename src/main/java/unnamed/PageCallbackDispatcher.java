/*
 * Implements ViewPager2 page callbacks whose behaviour is picked by the kind integer given at
 * construction, with target holding the object that kind works on: a callback list, a Player, or a
 * fragment or activity. Kind 1 fans every event out to an ArrayList of callbacks, and kind 4
 * pauses a Player when the scroll state changes or a page is selected. Kinds 0, 3, 6, 7 and 8 log
 * an analytics event for the selected tab through the host activity, kind 2 toggles swiping, and
 * kind 5 shows or hides arrow buttons. Any other kind treats target as a ShortsFragment and asks
 * for more shorts near the end of the feed.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.example.footballlovers2.activities.LeagueDetailActivity;
import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.PlayerDetailsActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.models.reels.ShortsFeedItem;
import com.example.footballlovers2.ui.alarm.AlarmFragment;
import com.example.footballlovers2.ui.following.FollowingFragment;
import com.example.footballlovers2.ui.highlights.HighlightsFragment;
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment;
import com.example.footballlovers2.ui.playerdetails.PlayerDetailsFragment;
import com.example.footballlovers2.ui.search.SearchFragment;
import com.example.footballlovers2.ui.shorts.ShortsFragment;

import androidx.media3.common.Player;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Page change callback whose behaviour is chosen by {@code kind}; kind 1 forwards
 * every event to a list of callbacks.
 */
public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Fixed for the lifetime of the object; target must have the type the chosen kind's branches
     * cast to, or the first matching event throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks that obj fits kind.
     */
    public PageCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 needs an ArrayList of OnPageChangeCallback as target, since each kind 1 branch casts it
     * to that.
     */
    public PageCallbackDispatcher() {
        this.kind = 1;
        // The capacity of 3 only sizes the backing array; the list starts empty, so events go
        // nowhere until callbacks are added to target.
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                try {
                    // ArrayList iterators are fail-fast, so a callback that adds to or removes
                    // from this list mid-dispatch makes the next call to next() throw
                    // ConcurrentModificationException.
                    Iterator it = ((ArrayList) obj).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                } catch (ConcurrentModificationException e) {
                    // The exception is handed to ThrowHelper.rethrow together with a message
                    // naming the cause.
                    ThrowHelper.rethrow("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            // Pauses playback as soon as the scroll state changes, for example when the user
            // starts dragging, before any new page is selected.
            case 4:
                ((Player) obj).setPlayWhenReady(false);
                return;
            default:
                // Every kind except 1 and 4 passes scroll state changes to the base class.
                super.onPageScrollStateChanged(i);
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 1:
                try {
                    // Same fan-out and failure rule as the scroll state branch; every kind except
                    // 1 passes scroll progress to the base class.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                } catch (ConcurrentModificationException e) {
                    ThrowHelper.rethrow("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            default:
                super.onPageScrolled(i, f, i2);
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                AlarmFragment alarmFragment = (AlarmFragment) obj;
                // Page 0 logs alarm_teams, page 1 logs alarm_leagues and any other index logs
                // alarm_fixtures, so page 2 logs alarm_fixtures; nothing is logged when the
                // fragment has no activity or its activity is not MainActivity.
                if (i != 0) {
                    if (i != 1) {
                        FragmentActivity activity = alarmFragment.getActivity();
                        if (activity != null && activity instanceof MainActivity) {
                            ((MainActivity) activity).logEvent("alarm_fixtures");
                        }
                    } else {
                        FragmentActivity activity = alarmFragment.getActivity();
                        if (activity != null && activity instanceof MainActivity) {
                            ((MainActivity) activity).logEvent("alarm_leagues");
                        }
                    }
                } else {
                    FragmentActivity activity = alarmFragment.getActivity();
                    if (activity != null && activity instanceof MainActivity) {
                        ((MainActivity) activity).logEvent("alarm_teams");
                    }
                }
                return;
            }
            case 1:
                try {
                    Iterator it = ((ArrayList) obj).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageSelected(i);
                    }
                } catch (ConcurrentModificationException e) {
                    ThrowHelper.rethrow("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 2: {
                FifaWorldCupDetailActivity fifaWorldCupDetailActivity = (FifaWorldCupDetailActivity) obj;
                int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
                // Swiping is disabled only while page 3 is shown: i = 3 passes false, and i = 2
                // passes true.
                fifaWorldCupDetailActivity.getBinding().pager.setUserInputEnabled(i != 3);
                return;
            }
            case 3: {
                FollowingFragment followingFragment = (FollowingFragment) obj;
                // Page 0 logs following_teams; every other index logs following_leagues.
                if (i == 0) {
                    FragmentActivity activity = followingFragment.getActivity();
                    if (activity != null && activity instanceof MainActivity) {
                        ((MainActivity) activity).logEvent("following_teams");
                    }
                } else {
                    FragmentActivity activity = followingFragment.getActivity();
                    if (activity != null && activity instanceof MainActivity) {
                        ((MainActivity) activity).logEvent("following_leagues");
                    }
                }
                return;
            }
            case 4:
                ((Player) obj).setPlayWhenReady(false);
                return;
            case 5: {
                super.onPageSelected(i);
                HighlightsFragment highlightsFragment = (HighlightsFragment) obj;
                // 0 and 8 are View.VISIBLE and View.GONE, so the previous button is hidden only on
                // the first page.
                highlightsFragment.getBinding().previousButton.setVisibility(i != 0 ? 0 : 8);
                // The next button is hidden on the last page: with 5 items, i = 4 hides it; with
                // no items size() - 1 is -1, which never equals i, so it stays visible.
                highlightsFragment.getBinding().nextButton.setVisibility(i == highlightsFragment.getHighlightsAdapter().getItems().size() - 1 ? 8 : 0);
                return;
            }
            case 6: {
                LeagueDetailsFragment leagueDetailsFragment = (LeagueDetailsFragment) obj;
                // Page 0 posts league_fixtures and any other page posts league_table, but only
                // when the host is a LeagueDetailActivity.
                if (i == 0) {
                    FragmentActivity activity = leagueDetailsFragment.getActivity();
                    if (activity != null && activity instanceof LeagueDetailActivity) {
                        ((LeagueDetailActivity) activity).postAnalytic("league_fixtures");
                    }
                } else {
                    FragmentActivity activity = leagueDetailsFragment.getActivity();
                    if (activity != null && activity instanceof LeagueDetailActivity) {
                        ((LeagueDetailActivity) activity).postAnalytic("league_table");
                    }
                }
                return;
            }
            case 7: {
                PlayerDetailsFragment playerDetailsFragment = (PlayerDetailsFragment) obj;
                // Page 0 posts player_profile and any other page posts player_matches, but only
                // under a PlayerDetailsActivity.
                if (i == 0) {
                    FragmentActivity activity = playerDetailsFragment.getActivity();
                    if (activity != null && activity instanceof PlayerDetailsActivity) {
                        ((PlayerDetailsActivity) activity).postAnalytic("player_profile");
                    }
                } else {
                    FragmentActivity activity = playerDetailsFragment.getActivity();
                    if (activity != null && activity instanceof PlayerDetailsActivity) {
                        ((PlayerDetailsActivity) activity).postAnalytic("player_matches");
                    }
                }
                return;
            }
            case 8: {
                SearchFragment searchFragment = (SearchFragment) obj;
                // Page 0 posts search_teams and any other page posts search_leagues, but only
                // under a SearchActivity.
                if (i == 0) {
                    FragmentActivity activity = searchFragment.getActivity();
                    if (activity != null && activity instanceof SearchActivity) {
                        ((SearchActivity) activity).postAnalytic("search_teams");
                    }
                } else {
                    FragmentActivity activity = searchFragment.getActivity();
                    if (activity != null && activity instanceof SearchActivity) {
                        ((SearchActivity) activity).postAnalytic("search_leagues");
                    }
                }
                return;
            }
            default: {
                super.onPageSelected(i);
                ShortsFragment shortsFragment = (ShortsFragment) obj;
                ArrayList list = shortsFragment.feedItems;
                // getOrNull returns null when i is outside the adapter items, so instanceof is
                // false and no player is paused.
                if (CollectionsKt.getOrNull(shortsFragment.getAdapter().items, i) instanceof ShortsFeedItem.Native) {
                    Player videoPlayer = shortsFragment.getAdapter().player;
                    if (videoPlayer != null) {
                        videoPlayer.setPlayWhenReady(false);
                    }
                    Player videoPlayer2 = shortsFragment.getAdapter().player;
                    if (videoPlayer2 != null) {
                        videoPlayer2.setPlayWhenReady(false);
                    }
                }
                // total is taken from feedItems, while the count below walks toReelsFeed(list);
                // the two sequences need not be the same.
                int total = list.size();
                // counts the videos up to and including the selected page
                int videoCount = 0;
                // take keeps the first i + 1 entries, so selecting page 0 inspects one entry.
                Iterable iterable = (Iterable) CollectionsKt.take(ShortsFeedKt.toReelsFeed(list), i + 1);
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((ShortsFeedItem) it.next()) instanceof ShortsFeedItem.Video) {
                            videoCount++;
                            // The count can only turn negative by int overflow, which is raised as
                            // an error instead of wrapping.
                            if (videoCount < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                }
                // For example, with total 10 and the first 7 entries all Video, remaining is 3 and
                // the load below runs.
                int remaining = total - videoCount;
                Log.i("VP_TAG", "onPageSelected: " + remaining);
                if (remaining <= 3) {
                    FragmentActivity activity = shortsFragment.getActivity();
                    if (activity != null && (activity instanceof MainActivity)) {
                        ((MainActivity) activity).logEvent("fetch_more_shorts_from_api");
                    }
                    // Each selection meeting the threshold requests page getCurrentPage() + 1, so
                    // a current page of 2 asks for page 3.
                    shortsFragment.getViewModel().loadShorts(shortsFragment.getViewModel().getCurrentPage() + 1);
                }
                return;
            }
        }
    }
}
