/*
 * Shows a list of leagues, either the followed ones or the top ones depending on the view model's
 * selectedFilter, and lets each be followed or unfollowed. onCreate inflates the layout, checks
 * that the required views exist, keeps three of them in a ViewBindingHolder and sets the title
 * from the filter. onResume then reads the matching list from the view model's scores map and
 * binds it to a new LeagueAdapter, handing that adapter this activity. toggleLeagueFollow edits
 * the shared "Following" list, launches a SaveLeagueBlock with the database DAO, logs an analytics
 * event and sends a request through the view model.
 */
package com.example.footballlovers2.ui.following

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.SeeAllEnums
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.soccer.football.livescores.news.R
import java.util.UUID
import javax.inject.Inject
import unnamed.BundleHelper
import unnamed.AppScope
import unnamed.ClickListener
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeFactory
import unnamed.DebouncedClickListener
import unnamed.EdgeToEdgeHelper
import unnamed.Failures
import unnamed.FollowingViewModel
import unnamed.FollowAction
import unnamed.IoDispatcher
import unnamed.LeagueAdapter
import unnamed.LeagueRequestState
import unnamed.SaveLeagueBlock
import unnamed.TimeZoneUtils
import unnamed.ViewBindingHolder
import unnamed.ViewFinder
import unnamed.ViewInsets
import unnamed.WindowInsetsHandler

class SeeAllLeaguesActivity : Hilt_SeeAllLeaguesActivity() {

    /**
     * Assigned only in onCreate, and only after every view lookup has succeeded; onResume casts
     * its recyclerView and the title branch casts its titleView.
     */
    lateinit var binding: ViewBindingHolder

    @Inject
    lateinit var followingViewModel: FollowingViewModel
    /**
     * Stays null until onResume finds a list for the current filter; after that it is replaced on
     * every resume that finds one.
     */
    var adapter: LeagueAdapter? = null

    /**
     * Created on first use inside logAnalyticsEvent, which checks isInitialized before touching
     * it.
     */
    lateinit var myFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any content view is set.
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, which later becomes the content view.
        val root =
            this@SeeAllLeaguesActivity.layoutInflater.inflate(
                R.layout.fragment_see_all_leagues,
                null,
                false
            )
        // Each lookup is cast to a nullable type; a null result is reported through Failures.raise
        // with the resource name, and onCreate returns without setting any content view.
        val backButton = ViewFinder.findChildViewById(R.id.back, root) as ImageView?
        if (backButton == null) {
            Failures.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.back))
            return
        }
        val otherEvents = ViewFinder.findChildViewById(R.id.following_more, root) as ImageFilterView?
        if (otherEvents == null) {
            Failures.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.following_more))
            return
        }
        // When the toolbar is missing, the else block is skipped, so no content view, insets
        // listener, title or back handler is set up.
        val toolbar = ViewFinder.findChildViewById(R.id.following_toolbar, root) as Toolbar?
        if (toolbar == null) {
            Failures.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.following_toolbar))
        } else {
            val _root: ConstraintLayout = root as ConstraintLayout
            val recyclerView = ViewFinder.findChildViewById(R.id.suggestionsRecyclerView, root) as RecyclerView?
            if (recyclerView == null) {
                Failures.raise(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.suggestionsRecyclerView)
                )
                return
            }
            val tvToolbarTitle = ViewFinder.findChildViewById(R.id.tv_toolbar_title, root) as TextView?
            if (tvToolbarTitle == null) {
                Failures.raise(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_toolbar_title)
                )
                return
            }
            // Only the back button, list and title view are kept; the rest of the activity reaches
            // them through binding.
            val holder = ViewBindingHolder()
            holder.backButton = backButton
            holder.recyclerView = recyclerView
            holder.titleView = tvToolbarTitle
            binding = holder

            setContentView(_root)

            Log.i("my_tag", "onCreate: ${followingViewModel.selectedFilter}")

            // Looked up after setContentView, because findViewById searches the content view that
            // was just set.
            val parentLayout: ConstraintLayout = findViewById(R.id.parent_layout)
            ViewInsets.setInsetsListener(
                parentLayout,
                WindowInsetsHandler(2, parentLayout, this)
            )

            // The title string comes from the filter; titleView is stored untyped in the holder
            // and cast back to TextView here.
            when (followingViewModel.selectedFilter) {
                SeeAllEnums.FOLLOWING -> (binding.titleView as TextView).text =
                    getString(R.string.following_label)

                SeeAllEnums.TOP_LEAGUES -> (binding.titleView as TextView).text = getString(R.string.top_leagues)
            }

            // The click goes through DebouncedClickListener with 700L before reaching the inner
            // ClickListener.
            backButton.setOnClickListener(
                DebouncedClickListener(
                    700L,
                    ClickListener(this, 20)
                )
            )
        }
    }

    /**
     * The adapter is rebuilt on each resume, so the list shows whatever the shared scores map
     * holds at that moment, including changes made by toggleLeagueFollow.
     */
    override fun onResume() {
        super.onResume()
        val leagues: List<LeagueRequestState>?
        if (followingViewModel.selectedFilter == SeeAllEnums.FOLLOWING) {
            // Keys "Following" and "Top Leagues" must match those stored in scores; a missing key
            // gives null and the list is left as it was.
            leagues = followingViewModel.scores["Following"]
        } else {
            leagues = followingViewModel.scores["Top Leagues"]
        }
        if (leagues != null) {
            adapter = LeagueAdapter(this, leagues)
            (binding.recyclerView as RecyclerView).apply {
                layoutManager =
                    LinearLayoutManager(this@SeeAllLeaguesActivity)
                adapter = this@SeeAllLeaguesActivity.adapter
            }
        }
        // Runs even when no list was found, so an adapter from an earlier resume still gets this
        // activity.
        adapter?.activity = this
    }

    fun toggleLeagueFollow(
        league: LeagueRequestState,
        action: FollowAction,
        view: View
    ) {
        // Only the league id is sent to the database block and to both requests.
        val leagueId = league.id

        when (action) {
            FollowAction.FOLLOW -> {
                // contains uses the league's equals, so a league already present is not added
                // twice; if the "Following" key is absent nothing is added.
                val list: MutableList<LeagueRequestState>? =
                    followingViewModel.scores.get("Following")
                if (list != null) {
                    if (!list.contains(league)) {
                        followingViewModel.scores["Following"]?.add(league)
                    }
                }
                val dao = DatabaseApp.version19Holder.getInstance(this).getDao()
                // The save is launched on AppScope.global with IoDispatcher only when emptyState's
                // value is true; false or null shows the retry toast and skips the save, while the
                // analytics and request steps below still run.
                if (followingViewModel.emptyState.value == true) {
                    val block = SaveLeagueBlock(
                        this@SeeAllLeaguesActivity,
                        leagueId,
                        dao
                    )
                    CoroutineLauncher.launch(
                        AppScope.global,
                        IoDispatcher.instance,
                        block
                    )
                } else {
                    Toast.makeText(
                        this@SeeAllLeaguesActivity,
                        getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                logAnalyticsEvent("following_league_added")

                val deviceToken = ViewFinder.notificationToken
                // Reuse the stored user id, or create and store a new one
                val userPrefs = getSharedPreferences("FOOTBALL_V3", MODE_PRIVATE)
                var userUUID = userPrefs.getString("userUUID_", null)
                // An empty stored id is replaced as well; apply writes in the background, but the
                // local variable already holds the new id for the request below.
                if (userUUID == null || userUUID.length == 0) {
                    userUUID = UUID.randomUUID().toString()
                    userPrefs.edit().putString("userUUID_", userUUID).apply()
                }

                // The league id goes in the first list and the other two lists are empty; the
                // device token and the user id travel with it.
                val followingDeletedRequest1 =
                    FollowUpRequest(
                        listOf(leagueId),
                        listOf(),
                        listOf(),
                        deviceToken,
                        "ONE_SIGNAL_DELETED",
                        userUUID
                    )

                followingViewModel.sendFollowUp(followingDeletedRequest1)

                val prefs = getSharedPreferences("FOOTBALL_V3", MODE_PRIVATE)
                // The "noti" flag lives in the same FOOTBALL_V3 file; it is written before the
                // dialog is shown, so the notification dialog appears on the first follow only.
                val notificationShown = prefs.getBoolean("noti", false)

                if (!notificationShown) {
                    prefs.edit { putBoolean("noti", true) }
                    TimeZoneUtils.createNotificationDialog(this).show()
                }
            }

            FollowAction.UNFOLLOW -> {
                // Removal also uses equals, and it does nothing if the league or the key is
                // absent.
                followingViewModel.scores["Following"]?.remove(league)

                val dao = DatabaseApp.version19Holder.getInstance(this).getDao()
                // This constructor takes the DAO first and the activity last. It is launched on a
                // new scope from CoroutineScopeFactory, and no emptyState check is made.
                val block = SaveLeagueBlock(
                    dao,
                    leagueId,
                    this@SeeAllLeaguesActivity
                )
                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.instance), null, block)

                logAnalyticsEvent("following_league_unfollow")

                // Unlike the follow request, this one carries only the id lists, with no token or
                // user id.
                val followingDeletedRequest = DeleteRequest(
                    listOf(leagueId),
                    listOf(),
                    listOf()
                )

                followingViewModel.sendDelete(followingDeletedRequest)
            }
        }
    }


    /**
     * The bundle is built from the event name passed twice. The first call creates the
     * FirebaseAnalytics instance and logs; later calls reuse it, so every call logs the event
     * once.
     */
    fun logAnalyticsEvent(eventName: String) {
        val bundle = BundleHelper.create(
            eventName,
            eventName
        )
        if (::myFirebaseAnalytics.isInitialized) {
            Log.i(
                "ANAL_TAG",
                "postAnalytic: logged $eventName"
            )
            myFirebaseAnalytics.logEvent(eventName, bundle)
        } else {
            myFirebaseAnalytics =
                FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics.logEvent(eventName, bundle)
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }
    }

    companion object {
        @JvmField
        val DEFAULT_TAB_INDEX = 0
        /** Its stability marker (0), which CaseDispatchFunction reads before finishing this screen. */
        const val stableMarker = 0
    }
}
