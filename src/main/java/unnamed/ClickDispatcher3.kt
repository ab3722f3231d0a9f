/*
 * Serves as one click listener for many unrelated targets: kind picks a branch, which casts target
 * to a matching type and runs that type's click action. The branches follow or unfollow a team or
 * league, clear or mask text fields, open calendars, toggle a knockout bracket view, dismiss
 * screens, navigate up, or pass the click to static handlers of SDK views. Following a team or
 * league does two things: it launches a database coroutine under the right host activity, and it
 * sends a request through the fragment's followingViewModel. The target must have the type that
 * kind expects, or the cast throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.text.method.PasswordTransformationMethod
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.MatchActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import com.example.footballlovers2.ui.home.HomeFragment
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.media.K3
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.soccer.football.livescores.news.R
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import java.util.UUID

class ClickDispatcher3(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Kinds 0 to 28 have their own branches, and any other value, negative ones included,
        // falls to the last branch, which navigates up from PriorityTeamsHighlightsFragment.
        when (kind) {
            // Kind 0 is the team follow button: when teamsLoaded is true the click ends with a
            // delete request, otherwise with a follow-up request.
            0 -> {
                val f = target as BaseTeamFragment
                if (f.teamsLoaded) {
                    // An empty teams list starts loadTeams when a context exists, and the lookup
                    // below still runs right after on whatever the list then holds.
                    if (f.teams.size == 0) {
                        f.context?.let { f.loadTeams(it) }

                    }

                    // Teams are matched by exact name equality, and when none matches nothing is
                    // launched or sent, though the followed-teams flag is still set at the end.
                    val team = f.teams.firstOrNull { f.teamName == it.name }
                    team?.let {
                        val activity = f.activity
                        if (activity is TeamDetailsActivity) {
                            // The database is opened only under TeamDetailsActivity; under any
                            // other host the local coroutine is skipped, but the delete request
                            // below is still sent.
                            val dao = DatabaseApp.version19Holder.getInstance(activity).dao()
                            // The coroutine is handed to CoroutineLauncher with a scope built from
                            // BackgroundDispatchers.io instead of being run inline.
                            CoroutineLauncher.launch(ScopeFactory.commitAsync(BackgroundDispatchers.io), null, FollowTeamCoroutine(dao, it, activity, f), 3)
                        }
                        // The team id goes in the second of the three lists, and the first and
                        // third lists stay empty.
                        f.followingViewModel.sendDelete(
                            DeleteRequest(
                                emptyList(),
                                listOf(it.id),
                                emptyList()
                            )
                        )
                    }

                } else {
                    val activity = f.activity
                    if (activity is TeamDetailsActivity) {
                        val eventName = "following_team_add_to_fav_click"
                        // The bundle's only parameter maps the event name to itself.
                        val bundle = bundleOf(eventName to eventName)
                        // A FirebaseAnalytics instance already cached on the activity is reused;
                        // otherwise one is fetched, stored on the activity for later clicks and
                        // used for this event.
                        if (activity.myFirebaseAnalytics != null) {
                            Log.i("ANAL_TAG", "postAnalytic: logged $eventName")
                            activity.myFirebaseAnalytics!!.logEvent(eventName, bundle)
                        } else {
                            val instance = FirebaseAnalytics.getInstance(activity)
                            activity.myFirebaseAnalytics = instance
                            instance.logEvent(eventName, bundle)
                            Log.i("ANAL_TAG", "postAnalytic: not initialized")
                        }
                    }

                    // Adding searches filteredTeams rather than teams, so a team that is absent
                    // from the filtered list is neither stored nor sent.
                    val team = f.filteredTeams.firstOrNull { f.teamName == it.name }
                    team?.let {
                        val activity = f.activity
                        if (activity is TeamDetailsActivity) {
                            val dao = DatabaseApp.version19Holder.getInstance(activity).dao()
                            // This runs under the same host check as the delete path, and the
                            // server request below is sent under any host.
                            CoroutineLauncher.launch(ScopeFactory.commitAsync(BackgroundDispatchers.io), null, UnfollowTeamCoroutine(dao, it, f, activity), 3)
                        }

                        // The follow-up request sends the team id in the second list with the
                        // shared notification token. The user id comes from FOOTBALL_V3 under
                        // userUUID_; when it is missing or empty, a random UUID is made, saved
                        // with apply and used, so later requests reuse it. requireContext throws
                        // if the fragment is detached.
                        f.followingViewModel.sendFollowUp(
                            FollowUpRequest(
                                emptyList(),
                                listOf(it.id),
                                emptyList(),
                                ViewFinder.notificationToken,
                                "ONE_SIGNAL_DELETED",
                                f.requireContext().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).let { prefs ->
                                    prefs.getString("userUUID_", null)
                                        ?.takeIf { it.isNotEmpty() }
                                        ?: UUID.randomUUID().toString().also { newId ->
                                            prefs.edit()
                                                .putString("userUUID_", newId)
                                                .apply()
                                        }
                                }
                            )
                        )

                    }
                }
                // This is set on every kind-0 click, whichever branch ran and even when no team
                // matched.
                ViewFinder.updateFollowedTeams = true
            }
            1 -> {
                // Kind 1 empties the field and then calls refreshState on the holder, and a null
                // editText skips both steps.
                val holder = target as SearchFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    editText.text?.clear()
                    holder.refreshState()
                }
            }
            // Kinds 2 to 13, 15, 18, 19, 26 and 27 each cast the target to one type and pass it,
            // with the clicked view, to a static method of that type.
            2 -> ComponentButton.a(target as ComponentButton, view)
            3 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            4 -> ComponentGridView.a(target as ComponentGridView, view)
            5 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            6 -> ComponentImageView.a(target as ComponentImageView, view)
            7 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            8 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            9 -> ComponentListView.a(target as ComponentListView, view)
            10 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            11 -> ComponentScrollView.a(target as ComponentScrollView, view)
            12 -> ComponentTextView.a(target as ComponentTextView, view)
            13 -> ComponentWebView.a(target as ComponentWebView, view)
            14 -> (target as FPSDisplay).onShow()
            15 -> ErrorView.a(target as (ErrorView), view)
            // The calendar event is logged only when the host is MainActivity, but the date picker
            // opens under any host, and target is smart-cast here so no second cast is needed.
            16 -> {
                val activity = (target as FifaWorldCupFragment).activity
                if (activity is MainActivity) {
                    activity.logEvent("world_cup_calendar_open")
                }
                target.showDatePickerDialog()
            }
            17 -> {
                // Kind 17 hides the tutorial hint first, so it is gone whichever host runs the
                // rest.
                val f = target as HomeFragment
                f.hideTutorialHint()
                val activity = f.activity
                if (activity is MainActivity) {
                    activity.logEvent("home_calendar_open")
                }
                f.showDatePicker()
            }
            18 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            19 -> K3.a(target as K3, view)
            20 -> {
                val t = target as KnockoutBracketLayout
                val t2 = t.freePanLayout
                // Any mode other than ROUND_SWIPE becomes ROUND_SWIPE, and ROUND_SWIPE becomes
                // FULL_TREE.
                t.mode = if (t.mode == BracketMode.ROUND_SWIPE) BracketMode.FULL_TREE else BracketMode.ROUND_SWIPE
                // Exactly one of the two layouts stays visible. For example, going from
                // ROUND_SWIPE to FULL_TREE hides contentLayout, shows freePanLayout and switches
                // the icon to the horizontal drawable.
                t.contentLayout.visibility = if (t.mode == BracketMode.ROUND_SWIPE) View.VISIBLE else View.GONE
                t2.visibility = if (t.mode == BracketMode.FULL_TREE) View.VISIBLE else View.GONE
                t.toggleButton.setImageResource(if (t.mode == BracketMode.ROUND_SWIPE) R.drawable.ic_knockout_vertical else R.drawable.ic_knockout_horizontal)
                // The bracket is rebuilt only on entering FULL_TREE, and BracketRelayoutTask with
                // kind 2 is posted to freePanLayout's queue, so it runs after this handler returns
                // rather than inline.
                if (t.mode == BracketMode.FULL_TREE) {
                    t.rebuildBracket()
                    t2.post(BracketRelayoutTask(t, 2))
                }
            }
            21 -> {
                // Kind 21 is the league follow button: when started is true the click ends with a
                // delete request, otherwise with a follow-up request, and both branches mirror the
                // team flow.
                val f = target as LeagueDetailsFragment
                Log.d("leagues_details_fragment", "onViewCreated: isFAV == ${f.started}")

                if (f.started) {
                    // An empty pendingItems starts loadLeagueData when a context exists, and the
                    // search below still runs at once on the current list.
                    if (f.pendingItems.size == 0){
                        f.context?.let { leaques -> f.loadLeagueData(leaques) }
                    }

                    val item = f.pendingItems.firstOrNull { f.leagueName == it.name }


                    // pendingHolder is overwritten on every click of this branch, with null when
                    // no league name matches.
                    f.pendingHolder = item

                    item?.let { holder ->
                        val leagueId = holder.id
                        Log.i("clicked_listner", "Leauge ID: $leagueId")

                        val activity = f.activity
                        if (activity is LeagueDetailActivity) {
                            // The database is opened only under LeagueDetailActivity, but the
                            // delete request is sent under any host.
                            val db = DatabaseApp.version19Holder.getInstance(activity)
                            CoroutineLauncher.launch(ScopeFactory.commitAsync(BackgroundDispatchers.io), null,
                                AlarmSyncCoroutine(db.dao(), leagueId, activity, f), 3)
                        }

                        // Unlike the team branch, the league id goes in the first of the three
                        // lists.
                        f.followingViewModel.sendDelete(DeleteRequest(listOf(leagueId), emptyList(), emptyList()))
                    }


                }   else{

                    val activity = f.activity
                    if (activity is LeagueDetailActivity) {
                        // Only LeagueDetailActivity logs the add click, through its own
                        // postAnalytic.
                        activity.postAnalytic("following_league_add_to_fav_click")

                    }

                    Log.d("leagues_details_fragment", "onViewCreated: ${f.cachedItems.size} = ${f.leagueName}")
                    // Adding searches cachedItems, not pendingItems, and stores the result,
                    // possibly null, in pendingHolder.
                    f.pendingHolder = f.cachedItems.firstOrNull { f.leagueName == it.name }
                    Log.d("leagues_details_fragment", "onViewCreated: size-> ${f.pendingHolder}")
                    f.pendingHolder?.let{  holder ->
                        val leagueId = holder.id
                        Log.d("leagues_details_fragment", "setAlarmForLeague: called")

                        val activity = f.activity
                        if (activity is LeagueDetailActivity) {
                            val db = DatabaseApp.version19Holder.getInstance(activity)
                            CoroutineLauncher.launch(ScopeFactory.commitAsync(BackgroundDispatchers.io), null,
                                LeagueAlarmCoroutine(db.dao(), holder, f, leagueId, activity), 3)
                        }

                        // The league id goes in the first list, and the token, status string and
                        // user UUID are taken the same way as in the team follow-up.
                        f.followingViewModel.sendFollowUp(
                            FollowUpRequest(
                                listOf(holder.id),
                                emptyList(),
                                emptyList(),
                                ViewFinder.notificationToken,
                                "ONE_SIGNAL_DELETED",
                                f.requireContext().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).let { prefs ->
                                    prefs.getString("userUUID_", null)
                                        ?.takeIf { it.isNotEmpty() }
                                        ?: UUID.randomUUID().toString().also { newId ->
                                            prefs.edit()
                                                .putString("userUUID_", newId)
                                                .apply()
                                        }
                                }
                            )
                        )

                    }
                }

                // This is set on every kind-21 click, even when no league matched.
                ViewFinder.updateFollowedLeagues = true
            }

            22 -> (target as PlayerDetailDialog).dismissSafely()
            23 -> {
                (target as MatchActivity).finish()
            }
            // Never returns normally
            24 -> (target as Dismissable).dismiss()
            // Here the target is cast to MaxNativeAd, while the static method called belongs to
            // MaxNativeAdView.
            25 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            26 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            27 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, view)
            28 -> {
                val holder = target as PasswordFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor end is read before the masking is swapped and restored afterwards
                    // so the caret keeps its place, and a negative value, meaning no selection, is
                    // not restored.
                    val selectionEnd = editText.selectionEnd
                    // Only a PasswordTransformationMethod counts as hidden, so any other method,
                    // null included, is replaced by the password mask.
                    val passwordHidden = editText.transformationMethod is PasswordTransformationMethod
                    if (passwordHidden) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // refreshState runs after each toggle, and a null editText skips the whole
                    // branch.
                    holder.refreshState()
                }
            }
            else -> NavHostFragment.findNavController(target as PriorityTeamsHighlightsFragment).navigateUp()
        }
    }
}
