/*
 * Turns one numbered action into a no-argument function: each instance holds a target object and a
 * case id, and invoke() casts the target to the type that case expects and runs that case's work.
 * Most cases inflate a screen layout, check that its required child views exist and return a view
 * binding. The others set up a navigation controller for a host fragment, fetch a back-stack
 * entry's saved-state handle, build serialization descriptors, compile a database statement, build
 * a caching media data source factory, or run a callback such as finishing an activity. The only
 * state shared across calls is the static media cache held in ShortsPlayerManager.preloader, which
 * case 25 creates on first use and reuses afterwards. A target of the wrong type for its case
 * fails with a ClassCastException at the first cast.
 */
@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MatchActivity
import com.example.footballlovers2.activities.NewsDetailActivity
import com.example.footballlovers2.activities.PlayerActivity
import com.example.footballlovers2.activities.PlayerDetailsActivity
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.activities.SearchActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.ui.SplashFragment
import com.example.footballlovers2.ui.fixturedetails.TableFragment
import com.example.footballlovers2.ui.following.SeeAllLeaguesActivity
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import com.example.footballlovers2.ui.player.PlayerFragment
import com.example.footballlovers2.ui.premium.SubscriptionPaywallFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.soccer.football.livescores.news.databinding.ActivityPremiumBinding
import com.soccer.football.livescores.news.R
import java.io.File
import java.util.ArrayList
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

/**
 * Runs one of several small factory or callback actions on [target], selected by [caseId].
 */
class CaseDispatchFunction(@JvmField val target: Any?, @JvmField val caseId: Int) : Function0<Any?> {

    /**
     * Returns Unit for the callback cases, the built object for the factory cases, and the target
     * itself for case 21 and a computed value for case 22, which both leave the switch and reach
     * the final return. A binding case whose required view is absent hands a "Missing required
     * view" message to ThrowHelper instead of returning a binding.
     */
    override fun invoke(): Any? {
        val caseId = this.caseId
        // Starts at loading_ad because case 11 and the else case never assign it before their
        // loading_ad lookup, so a missing loading_ad view is reported under this id.
        var missingId = R.id.loading_ad
        var target = this.target
        // Stays null on every path that reaches a ThrowHelper call, so those
        // paths return null if the helper does not throw.
        var result: Any? = null
        // Ids 0 to 28 have their own branches; every other value, negative ones included, falls to
        // the else branch, which treats the target as a TableFragment.
        when (caseId) {
            // Runs the deferred action for its side effect only and hands back Unit, so the caller
            // sees a completed call rather than a value.
            0 -> {
                (target as DeferredAction).invoke()
                return Unit
            }
            1 -> {
                // Builds the match screen binding; only the player back image, the video view and
                // the logo are required, while the two guideline lookups are nullable and never
                // checked.
                val activity: Activity = target as MatchActivity
                MatchActivity.stableMarker
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, which is then cast to the ConstraintLayout that the binding is built
                // on.
                val view = activity.layoutInflater.inflate(R.layout.activity_match, null, false)
                val layout = view as ConstraintLayout
                val guideline3 = ViewFinder.findChildViewById(R.id.guideline3, view) as Guideline?
                val guideline5 = ViewFinder.findChildViewById(R.id.guideline5, view) as Guideline?
                var missing = R.id.matchPlayerback
                // missing is moved forward just before each lookup, so when one fails it still
                // names that view; for example, if matchVideoView is absent, the message names
                // matchVideoView.
                val playerBack = ViewFinder.findChildViewById(R.id.matchPlayerback, view) as ImageFilterView?
                if (playerBack != null) {
                    missing = R.id.matchVideoView
                    val videoView = ViewFinder.findChildViewById(R.id.matchVideoView, view) as PlayerView?
                    if (videoView != null) {
                        missing = R.id.worldCupLogo
                        val worldCupLogo = ViewFinder.findChildViewById(R.id.worldCupLogo, view) as ImageFilterView?
                        if (worldCupLogo != null) {
                            // The root layout is bound twice, as the root and as its own id-bound
                            // field.
                            return ActivityMatchBinding.bind(layout)
                        }
                    }
                }
                // getResourceName gives the full "package:type/entry" name, so the message shows a
                // readable id such as ":id/worldCupLogo" rather than a raw integer.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missing))
                return null
            }
            2 -> {
                // Hands out the saved-state handle of a back-stack entry, but only while the entry
                // is on the back stack and its lifecycle has not reached DESTROYED.
                val entryState = (target as BackStackEntry).entryState
                // The added check comes first, so an entry that was never added is reported with
                // the "until it is added" message even if its lifecycle is already destroyed.
                if (entryState.isAdded) {
                    if (entryState.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                        // The provider is keyed to the entry's own view-model owner, so repeated
                        // calls for the same entry get the same view model and therefore the same
                        // handle.
                        return (ViewModelProvider.create(
                            entryState.viewModelOwner,
                            entryState.defaultFactoryLazy.value as ViewModelProvider.Factory
                        ).get(EntrySavedStateViewModel::class) as EntrySavedStateViewModel).handle
                    }
                    ThrowHelper.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    ThrowHelper.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                return null
            }
            3 -> {
                // Sets up a navigation controller for the host fragment: it attaches lifecycle and
                // view-model state, adds dialog and fragment navigators, restores saved navigation
                // state, registers state savers and finally inflates a graph if one is known.
                val fragment = target as LegacyNavHostFragment
                val context: Context? = fragment.context
                // A fragment not yet attached has no context, so the controller cannot be built
                // and the else branch reports the state error.
                if (context != null) {
                    val controller = HostNavController(context)
                    val navCore = controller.navCore
                    val lifecycleObserver = navCore.lifecycleObserver
                    val navigatorProvider = navCore.navigatorProvider
                    // The observer is moved only when the owner changes, so calling this twice for
                    // the same fragment never registers the same observer twice on its lifecycle.
                    if (fragment != navCore.lifecycleOwner) {
                        val previousOwner = navCore.lifecycleOwner
                        if (previousOwner != null) {
                            val lifecycle = previousOwner.lifecycle
                            if (lifecycle != null) {
                                lifecycle.removeObserver(lifecycleObserver)
                            }
                        }
                        navCore.lifecycleOwner = fragment
                        fragment.lifecycle.addObserver(lifecycleObserver)
                    }
                    // The navigation view model is looked up in the fragment's own store, so it
                    // lives as long as that store and outlives the controller.
                    val viewModelStore = fragment.viewModelStore
                    val currentViewModel = navCore.viewModel
                    val factory = NavViewModelFactories.FACTORY
                    val extras = CreationExtras.Empty
                    val storeProvider = ViewModelProvider(viewModelStore, factory, extras)
                    val modelClass = NavViewModelFactories.MODEL_CLASS
                    val className = modelClass.qualifiedName
                    if (className != null) {
                        // The key has the form "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                        // plus the qualified class name, the same form ViewModelProvider uses for
                        // its default key, so it matches an instance created elsewhere through the
                        // plain get(Class) call.
                        if (currentViewModel != storeProvider.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                                modelClass
                            ) as ViewModel?
                        ) {
                            // Replacing the view model after entries are on the back stack would
                            // split their state across two stores, so a non-empty back queue stops
                            // the swap with an error.
                            if (!navCore.backQueue.isEmpty()) {
                                ThrowHelper.throwIllegalState("ViewModelStore should be set before setGraph call")
                                return null
                            }
                            // A second provider over the same store and factory returns the same
                            // cached instance for the same key, so the assigned model is the one
                            // compared above.
                            val storeProvider2 = ViewModelProvider(viewModelStore, factory, extras)
                            val modelClass2 = NavViewModelFactories.MODEL_CLASS
                            val className2 = modelClass2.qualifiedName
                            if (className2 == null) {
                                // qualifiedName is null for local and anonymous classes, which
                                // have no stable key to store the view model under.
                                ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
                                return null
                            }
                            navCore.viewModel = storeProvider2.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className2,
                                modelClass2
                            ) as ViewModel?
                        }
                        // The dialog navigator is added before the fragment navigator; both use
                        // the child fragment manager, so the destinations they show are owned by
                        // this host fragment.
                        val dialogContext = fragment.requireContext()
                        val dialogFragmentManager = fragment.childFragmentManager
                        navigatorProvider.addNavigator(DialogFragmentNavigator(dialogContext, dialogFragmentManager))
                        val fragmentContext = fragment.requireContext()
                        val fragmentManager = fragment.childFragmentManager
                        val id = fragment.id
                        // An id of 0 or -1 (View.NO_ID) means the fragment has no usable container
                        // id, so the fallback nav_host_fragment_container id is used; for example,
                        // id 0 gives R.id.nav_host_fragment_container, while id 42 stays 42.
                        val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                        navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, fragmentManager, containerId))
                        // Consuming removes the entry from the registry, so the bundle is returned
                        // only once; on a fresh start there is no saved state and it is null, and
                        // the whole restore block is skipped.
                        val bundle: Bundle? = fragment.savedStateRegistry
                            .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                        if (bundle != null) {
                            // The class loader is set before any nested bundle is read, so
                            // parcelables inside are unmarshalled with the app's classes rather
                            // than the framework's.
                            bundle.classLoader = context.classLoader
                            val backStackStates = navCore.backStackStates
                            val navigatorState: Bundle?
                            if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                                // A key that is present but holds null is treated as corrupt
                                // state: the error helper is called and then a
                                // NullPointerException is thrown, so this path never continues.
                                if (navigatorState == null) {
                                    SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState")
                                    throw NullPointerException()
                                }
                            } else {
                                navigatorState = null
                            }
                            // Navigator state and the saved back stack are only stored here; they
                            // are applied later, when a graph is set on the controller.
                            navCore.navigatorStateToRestore = navigatorState
                            navCore.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack"))
                                (SavedStateReader.getBundleList(bundle, "android-support-nav:controller:backStack") as List<Bundle>)
                                    .toTypedArray()
                            else null
                            // The map is emptied before refilling so that states from an earlier
                            // restore are not mixed with the ones read from this bundle.
                            backStackStates.clear()
                            // Both keys must be present; if only one is, no id mapping is
                            // restored.
                            if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                && bundle.containsKey("android-support-nav:controller:backStackIds")
                            ) {
                                val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                                if (destIds == null) {
                                    SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                                    throw NullPointerException()
                                }
                                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                                if (backStackIds == null) {
                                    SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                                    throw NullPointerException()
                                }
                                // index walks the string list in step with the int array, pairing
                                // the two by position; an empty string is stored as null. For
                                // example, dest ids [5, 7] with ids ["a", ""] give 5 → "a" and 7 →
                                // null.
                                var index = 0
                                for (destId in destIds) {
                                    val next = index + 1
                                    navCore.backStackIdMap.put(
                                        destId,
                                        if (backStackIds[index] != "") backStackIds[index] else null
                                    )
                                    index = next
                                }
                            }
                            // Each listed state id has its own key made of the prefix plus the id;
                            // ids whose key is absent are skipped rather than reported.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                                if (stateIds == null) {
                                    SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                                    throw NullPointerException()
                                }
                                for (stateId in stateIds) {
                                    if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                        val savedEntries = SavedStateReader.getBundleList(
                                            bundle,
                                            "android-support-nav:controller:backStackStates:" + stateId
                                        )
                                        val size = savedEntries.size
                                        // The deque is sized to the saved list, and entries are
                                        // appended in their saved order, so the first saved entry
                                        // stays at the head.
                                        val entryStates = ArrayDeque<Any?>(size)
                                        for (entryBundle in savedEntries as List<Bundle>) {
                                            // Each saved entry bundle is wrapped one-to-one, so
                                            // the deque holds as many items as the saved list.
                                            entryStates.addLast(DeferredClickHandler(entryBundle))
                                        }
                                        backStackStates.put(stateId, entryStates)
                                    }
                                }
                            }
                            // Reading twice with opposite defaults tells "stored false" from
                            // "absent": stored true gives true, stored false gives false, and a
                            // missing key gives false then true, which yields null and then false
                            // via the elvis.
                            val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                            // null when the key is absent from the bundle
                            val handledFlag: Boolean? =
                                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                    null
                                } else {
                                    deepLinkHandled
                                }
                            controller.deepLinkHandled = handledFlag ?: false
                        }
                        // The provider is registered only after the saved bundle has been
                        // consumed, so the next save writes fresh controller state under the same
                        // key that was read above.
                        fragment.savedStateRegistry
                            .registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateCallback(controller, 2))
                        // The saved graph id is read and stored on the fragment before its own
                        // saver is registered, so the value restored here is the one saved on the
                        // next save.
                        val graphState: BaseBundle? = fragment.savedStateRegistry
                            .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                        if (graphState != null) {
                            fragment.d = graphState.getInt("android-support-nav:fragment:graphId")
                        }
                        fragment.savedStateRegistry
                            .registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateCallback(fragment, 3))
                        val graphId = fragment.d
                        val graphInflaterLazy = controller.graphInflaterLazy
                        // A restored non-zero value wins over the fragment arguments, so after
                        // recreation the graph is inflated from saved state and the argument graph
                        // id is ignored.
                        if (graphId != 0) {
                            navCore.setGraph((graphInflaterLazy.value as NavInflater).inflate(graphId), null)
                        } else {
                            // With no arguments, both the graph id and the start arguments fall
                            // back to 0 and null, and no graph is set.
                            val arguments = fragment.arguments
                            val argumentGraphId: Int
                            if (arguments != null) {
                                argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                            } else {
                                argumentGraphId = 0
                            }
                            val startDestinationArgs = if (arguments != null)
                                arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                            else null
                            // A graph id of 0 means none was given, so the controller is returned
                            // without a graph and one must be set elsewhere before navigating.
                            if (argumentGraphId != 0) {
                                navCore.setGraph(
                                    (graphInflaterLazy.value as NavInflater).inflate(argumentGraphId),
                                    startDestinationArgs
                                )
                            }
                        }
                        return controller
                    }
                    // Reached only when the navigation view model class has no qualified name.
                    ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
                } else {
                    ThrowHelper.throwIllegalState("NavController cannot be created before the fragment is attached")
                }
                return null
            }
            4 -> {
                // Builds the news detail binding; its root is a FragmentContainerView, and only
                // the root itself is checked.
                val activity: Activity = target as NewsDetailActivity
                NewsDetailActivity.stableMarker
                val view: View? = activity.layoutInflater.inflate(R.layout.activity_news_detail, null, false)
                if (view != null) {
                    val container = view as FragmentContainerView
                    result = ActivityNewsDetailBinding.bind(container)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            // Same shape as case 0: the queued action runs for its side effect and Unit is
            // returned.
            5 -> {
                (target as QueuedAction).invoke()
                return Unit
            }
            6 -> {
                // Describes Unit as an object kind with no element descriptors; the tagged lambda
                // is passed to the descriptor builder along with the serializer.
                val serializer = target as ListSource
                return DescriptorBuilders.buildDescriptor(
                    "kotlin.Unit",
                    StructureKind.OBJECT,
                    arrayOf<SerialDescriptor>(),
                    TaggedLambda(serializer, 22)
                )
            }
            7 -> {
                // Builds the player screen binding; the nullable cast means a view of another type
                // under that id also counts as missing.
                val activity: Activity = target as PlayerActivity
                PlayerActivity.stableMarker
                val view = activity.layoutInflater.inflate(R.layout.activity_player, null, false)
                val layout = view as ConstraintLayout
                // The container is checked for presence before the binding is made.
                if ((ViewFinder.findChildViewById(R.id.fragmentContainerView5, view) as FrameLayout?) != null) {
                    result = ActivityPlayerBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.fragmentContainerView5)
                    )
                }
                return result
            }
            8 -> {
                // Builds the player details binding without checking any child views, only that
                // inflation produced a root.
                val activity: Activity = target as PlayerDetailsActivity
                PlayerDetailsActivity.stableMarker
                val view: View? = activity.layoutInflater.inflate(R.layout.activity_player_details, null, false)
                if (view != null) {
                    val layout = view as ConstraintLayout
                    result = ActivityPlayerDetailsBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            9 -> {
                // Uses the fragment's layout inflater; no child views are required, so only a null
                // root can reach the error call.
                val view: View? = (target as PlayerFragment).layoutInflater
                    .inflate(R.layout.fragment_player, null, false)
                if (view != null) {
                    val layout = view as ConstraintLayout
                    result = FragmentPlayerBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            10 -> {
                // Same shape as case 9 for the player matches layout, with its root cast to
                // ConstraintLayout.
                val view: View? = (target as PlayerMatchesFragment).layoutInflater
                    .inflate(R.layout.fragment_players_matches, null, false)
                if (view != null) {
                    val layout = view as ConstraintLayout
                    result = FragmentPlayersMatchesBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            11 -> {
                // Builds the player profile binding and checks the most views of any case, in a
                // fixed order; the first absent one is named in the error.
                val view = (target as PlayerProfileFragment).layoutInflater
                    .inflate(R.layout.fragment_players_profile, null, false)
                if ((ViewFinder.findChildViewById(R.id.admob_native_container, view) as FrameLayout?) != null) {
                    if ((ViewFinder.findChildViewById(R.id.admob_parent_container, view) as ConstraintLayout?) != null) {
                        val imgClub = ViewFinder.findChildViewById(R.id.img_club, view) as ImageView?
                        if (imgClub != null) {
                            // Up to here missingId is assigned only in the else branches below;
                            // from textView17 on it is set before each lookup, so a failure at any
                            // depth leaves it naming that view.
                            if ((ViewFinder.findChildViewById(R.id.loading_ad, view) as ShimmerFrameLayout?) != null) {
                                // Several text views are required to exist. Removing one from the
                                // layout fails this check.
                                missingId = R.id.textView17
                                if ((ViewFinder.findChildViewById(R.id.textView17, view) as TextView?) != null) {
                                    missingId = R.id.textView18
                                    if ((ViewFinder.findChildViewById(R.id.textView18, view) as TextView?) != null) {
                                        missingId = R.id.textView19
                                        if ((ViewFinder.findChildViewById(R.id.textView19, view) as TextView?) != null) {
                                            missingId = R.id.textView191
                                            if ((ViewFinder.findChildViewById(R.id.textView191, view) as TextView?) != null) {
                                                missingId = R.id.textView2
                                                if ((ViewFinder.findChildViewById(R.id.textView2, view) as TextView?) != null) {
                                                    missingId = R.id.textView20
                                                    if ((ViewFinder.findChildViewById(R.id.textView20, view) as TextView?) != null) {
                                                        missingId = R.id.textView3
                                                        if ((ViewFinder.findChildViewById(R.id.textView3, view) as TextView?) != null) {
                                                            missingId = R.id.textView4
                                                            if ((ViewFinder.findChildViewById(R.id.textView4, view) as TextView?) != null) {
                                                                missingId = R.id.textView5
                                                                if ((ViewFinder.findChildViewById(R.id.textView5, view) as TextView?) != null) {
                                                                    missingId = R.id.tv_age
                                                                    val tvAge = ViewFinder.findChildViewById(R.id.tv_age, view) as TextView?
                                                                    if (tvAge != null) {
                                                                        missingId = R.id.tv_club
                                                                        val tvClub = ViewFinder.findChildViewById(R.id.tv_club, view) as TextView?
                                                                        if (tvClub != null) {
                                                                            missingId = R.id.tv_height
                                                                            val tvHeight = ViewFinder.findChildViewById(R.id.tv_height, view) as TextView?
                                                                            if (tvHeight != null) {
                                                                                missingId = R.id.tv_nationality
                                                                                val tvNationality = ViewFinder.findChildViewById(R.id.tv_nationality, view) as TextView?
                                                                                if (tvNationality != null) {
                                                                                    missingId = R.id.tv_perfer_foot
                                                                                    val tvPreferredFoot = ViewFinder.findChildViewById(R.id.tv_perfer_foot, view) as TextView?
                                                                                    if (tvPreferredFoot != null) {
                                                                                        missingId = R.id.tv_position
                                                                                        val tvPosition = ViewFinder.findChildViewById(R.id.tv_position, view) as TextView?
                                                                                        if (tvPosition != null) {
                                                                                            missingId = R.id.tv_shirt
                                                                                            val tvShirt = ViewFinder.findChildViewById(R.id.tv_shirt, view) as TextView?
                                                                                            if (tvShirt != null) {
                                                                                                missingId = R.id.tv_weight
                                                                                                val tvWeight = ViewFinder.findChildViewById(R.id.tv_weight, view) as TextView?
                                                                                                if (tvWeight != null) {
                                                                                                    missingId = R.id.view3
                                                                                                    val view3: View? = ViewFinder.findChildViewById(R.id.view3, view)
                                                                                                    if (view3 != null) {
                                                                                                        // For example, if every view but view31 exists,
                                                                                                        // missingId ends as R.id.view31 and the message
                                                                                                        // names view31.
                                                                                                        missingId = R.id.view31
                                                                                                        val view31: View? = ViewFinder.findChildViewById(R.id.view31, view)
                                                                                                        if (view31 != null) {
                                                                                                            val layout = view as ConstraintLayout
                                                                                                            return FragmentPlayersProfileBinding.bind(layout)
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The first three checks record their id only when they fail, unlike
                            // the later ones, which set it in advance.
                            missingId = R.id.img_club
                        }
                    } else {
                        missingId = R.id.admob_parent_container
                    }
                } else {
                    missingId = R.id.admob_native_container
                }
                // Every path that does not return a binding reaches this line with missingId
                // naming the first absent view; result is still null here.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                return result
            }
            12 -> {
                // Builds an open polymorphic descriptor with no element descriptors for the given
                // serializer.
                val serializer = target as PolymorphicSpec
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    TaggedLambda(serializer, 24)
                )
                val baseClass = serializer.baseClass
                // The descriptor is wrapped together with the serializer's base class, so the
                // result carries both the shape and the class it describes.
                return ContextBoundDescriptor(descriptor, baseClass)
            }
            13 -> {
                // Builds the premium screen binding; like cases 8 and 26, it checks only the root.
                val activity: Activity = target as PremiumActivity
                PremiumActivity.stableMarker
                val view: View? = activity.layoutInflater.inflate(R.layout.activity_premium, null, false)
                if (view != null) {
                    val layout = view as ConstraintLayout
                    result = ActivityPremiumBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            14 -> {
                // Builds the priority teams highlights binding after six required views are found.
                val view = (target as PriorityTeamsHighlightsFragment).layoutInflater
                    .inflate(R.layout.fragment_priority_teams_highlights, null, false)
                // Checked in layout order. Toolbar and section_3 are required as well.
                var missing = R.id.home_toolbar
                if ((ViewFinder.findChildViewById(R.id.home_toolbar, view) as Toolbar?) != null) {
                    missing = R.id.ic_back
                    val icBack = ViewFinder.findChildViewById(R.id.ic_back, view) as ImageView?
                    if (icBack != null) {
                        missing = R.id.progress_bar
                        val progressIndicator = ViewFinder.findChildViewById(R.id.progress_bar, view) as CircularProgressIndicator?
                        if (progressIndicator != null) {
                            missing = R.id.rv_highlights
                            val rvHighlights = ViewFinder.findChildViewById(R.id.rv_highlights, view) as RecyclerView?
                            if (rvHighlights != null) {
                                missing = R.id.section_3
                                if ((ViewFinder.findChildViewById(R.id.section_3, view) as ConstraintLayout?) != null) {
                                    missing = R.id.tv_toolbar_title
                                    val tvToolbarTitle = ViewFinder.findChildViewById(R.id.tv_toolbar_title, view) as TextView?
                                    if (tvToolbarTitle != null) {
                                        val layout = view as ConstraintLayout
                                        return FragmentPriorityTeamsHighlightsBinding.bind(layout)
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if rv_highlights is absent, missing was set to R.id.rv_highlights
                // just before its lookup, and the message names rv_highlights.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missing))
                return result
            }
            15 -> {
                // Builds a new purchase DAO on the given generated database each time this case
                // runs.
                val database = target as PurchaseDatabase_Impl
                return PurchaseDaoImpl(database)
            }
            // Delegates wholly to PlayerSupport.createHandle with the target as a HandleOwner and
            // returns whatever it returns.
            16 -> return PlayerSupport.createHandle(target as HandleOwner)
            17 -> {
                // Each run attaches a freshly built observer, so running this case twice on one
                // owner leaves two observers registered.
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(ScreenLifecycleObserver(owner, 0))
                return Unit
            }
            18 -> {
                // Builds the search screen binding after checking for its fragment container.
                val activity: Activity = target as SearchActivity
                SearchActivity.stableMarker
                val view = activity.layoutInflater.inflate(R.layout.activity_search, null, false)
                val layout = view as ConstraintLayout
                if ((ViewFinder.findChildViewById(R.id.fragmentContainerView6, view) as FragmentContainerView?) != null) {
                    result = ActivitySearchBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.fragmentContainerView6)
                    )
                }
                return result
            }
            19 -> {
                // Builds the search players binding; the three views are checked in a fixed order
                // and the first one absent is reported.
                val view = (target as SearchPlayersFragment).layoutInflater
                    .inflate(R.layout.fragment_search_players, null, false)
                // All three views are required before the binding is made.
                var missing = R.id.player_history_clear_all
                if ((ViewFinder.findChildViewById(R.id.player_history_clear_all, view) as TextView?) != null) {
                    missing = R.id.player_history_layout
                    if ((ViewFinder.findChildViewById(R.id.player_history_layout, view) as ConstraintLayout?) != null) {
                        missing = R.id.search_player_rv
                        if ((ViewFinder.findChildViewById(R.id.search_player_rv, view) as RecyclerView?) != null) {
                            val layout = view as ConstraintLayout
                            return FragmentSearchPlayersBinding.bind(layout)
                        }
                    }
                }
                // missing names the view whose lookup failed, since each id is assigned before its
                // own check.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missing))
                return result
            }
            20 -> {
                // Closes the leagues screen and returns Unit.
                val activity: Activity = target as SeeAllLeaguesActivity
                SeeAllLeaguesActivity.stableMarker
                activity.finish()
                return Unit
            }
            // Leaves target as it is, so the final return hands back the object this function was
            // built with.
            21 -> {
                // returns the target unchanged
            }
            22 -> {
                val descriptor = target as BuiltDescriptor
                // Overwrites the local target with the computed hash of the descriptor and its
                // type parameter descriptors, which the final return then hands back.
                target = BuiltDescriptor.computeHashCode(descriptor, descriptor.typeParameterDescriptors)
            }
            // Resolves the first element of the list; an empty list throws
            // IndexOutOfBoundsException at the index read.
            23 -> return ((target as ArrayList<*>)[0] as AbstractJsonLiteral).resolve()
            24 -> {
                // Compiles the statement's SQL on the writable database and returns the compiled
                // statement.
                val statement = target as SharedStatement
                val query = statement.createQuery()
                val database = statement.database
                // Both checks run before the database is opened, so a call from the main thread,
                // or from inside a suspending transaction, is stopped before any connection is
                // used.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                // Getting writableDatabase opens or creates the database on first use, so this
                // line can do disk work.
                return database.openHelper.writableDatabase.compileStatement(query)
            }
            25 -> {
                // Builds a caching data source factory for the shorts feed, backed by one shared
                // on-disk cache.
                val context: Context = (target as ShortsFeedAdapter).context
                // The cache is static and is created only while ShortsPlayerManager.preloader is null.
                // Later calls reuse it with the same directory and database.
                if (ShortsPlayerManager.preloader == null) {
                    // The cache lives in an "exo_cache" folder under the app's cache directory,
                    // and NoOpCacheEvictor never removes entries, so the cache grows until the
                    // system or app clears that folder.
                    val cacheDir = context.cacheDir
                    val file = File(cacheDir, "exo_cache")
                    val evictor = NoOpCacheEvictor()
                    val applicationContext = context.applicationContext
                    val databaseHelper = StandaloneDatabaseProvider(applicationContext)
                    // Media3 allows only one SimpleCache per folder at a time, so the instance is
                    // stored in the static field and never rebuilt while it is set.
                    ShortsPlayerManager.preloader = androidx.media3.datasource.cache.SimpleCache(file, evictor, databaseHelper)
                }
                // Non-null here because the branch above fills the field whenever it was null.
                val cache = ShortsPlayerManager.preloader!!
                // The key factory and the cache are set before the upstream factory, and the flags
                // come last; data not found in the cache is fetched through the upstream factory.
                val sourceFactory = CacheDataSource.Factory()
                sourceFactory.setCacheKeyFactory(KeyFactoryStep(26))
                sourceFactory.setCache(cache)
                UpstreamSourceFactory.sharedDefaults
                val listener = UpstreamListener(4)
                // The upstream factory is given the application context rather than the adapter's,
                // so the static cache chain does not keep a short-lived context alive.
                val upstreamFactory = UpstreamSourceFactory()
                upstreamFactory.context = context.applicationContext
                upstreamFactory.listener = listener
                sourceFactory.setUpstreamDataSourceFactory(upstreamFactory)
                sourceFactory.setFlags(2)
                // A new factory is returned on each call; only the cache underneath is shared.
                return sourceFactory
            }
            26 -> {
                // Builds the splash activity binding; only a null root can reach the error call.
                val activity: Activity = target as SplashActivity
                SplashActivity.stableMarker
                val view: View? = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)
                if (view != null) {
                    val layout = view as ConstraintLayout
                    result = ActivitySplashBinding.bind(layout)
                } else {
                    ThrowHelper.throwNullPointer("rootView")
                }
                return result
            }
            27 -> {
                // Builds the splash fragment binding after five required views are found.
                val view = (target as SplashFragment).layoutInflater
                    .inflate(R.layout.fragment_splash, null, false)
                // black_view, progressBar, splash_image, start and textView41 are all required
                // before the binding is made.
                var missing = R.id.black_view
                val blackView: View? = ViewFinder.findChildViewById(R.id.black_view, view)
                if (blackView != null) {
                    missing = R.id.progressBar
                    val progressIndicator = ViewFinder.findChildViewById(R.id.progressBar, view) as LinearProgressIndicator?
                    if (progressIndicator != null) {
                        missing = R.id.splash_image
                        if ((ViewFinder.findChildViewById(R.id.splash_image, view) as ImageView?) != null) {
                            missing = R.id.start
                            val startText = ViewFinder.findChildViewById(R.id.start, view) as TextView?
                            if (startText != null) {
                                missing = R.id.textView41
                                if ((ViewFinder.findChildViewById(R.id.textView41, view) as TextView?) != null) {
                                    val layout = view as ConstraintLayout
                                    return FragmentSplashBinding.bind(layout)
                                }
                            }
                        }
                    }
                }
                // For example, if splash_image is absent, missing was set to R.id.splash_image
                // before its lookup, and the message names splash_image.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missing))
                return result
            }
            // Closes the host activity of the paywall fragment and returns Unit; requireActivity
            // throws if the fragment is not attached to an activity.
            28 -> {
                (target as SubscriptionPaywallFragment).requireActivity().finish()
                return Unit
            }
            else -> {
                // Builds the league table binding; the else branch also catches any case id that
                // has no branch of its own.
                val view = (target as TableFragment).layoutInflater
                    .inflate(R.layout.fragment_table, null, false)
                if ((ViewFinder.findChildViewById(R.id.admob_native_container, view) as FrameLayout?) != null) {
                    if ((ViewFinder.findChildViewById(R.id.admob_parent_container, view) as ConstraintLayout?) != null) {
                        // div and league_header are tracked in the local missing, while the later
                        // views write missingId directly, so the else branches below copy missing
                        // across to keep one id for the message.
                        var missing = R.id.div
                        if ((ViewFinder.findChildViewById(R.id.div, view) as MaterialDivider?) != null) {
                            missing = R.id.league_header
                            val leagueHeader = ViewFinder.findChildViewById(R.id.league_header, view) as ConstraintLayout?
                            if (leagueHeader != null) {
                                // No id is assigned before this check, so a missing loading_ad
                                // falls back to the initial missingId, which is loading_ad.
                                if ((ViewFinder.findChildViewById(R.id.loading_ad, view) as ShimmerFrameLayout?) != null) {
                                    missingId = R.id.rv_league_table
                                    val rvLeagueTable = ViewFinder.findChildViewById(R.id.rv_league_table, view) as RecyclerView?
                                    if (rvLeagueTable != null) {
                                        missingId = R.id.table_placeholder
                                        val tablePlaceholder = ViewFinder.findChildViewById(R.id.table_placeholder, view) as TextView?
                                        if (tablePlaceholder != null) {
                                            missingId = R.id.table_progress
                                            val tableProgress = ViewFinder.findChildViewById(R.id.table_progress, view) as ProgressBar?
                                            if (tableProgress != null) {
                                                missingId = R.id.textView16
                                                if ((ViewFinder.findChildViewById(R.id.textView16, view) as TextView?) != null) {
                                                    val layout = view as ConstraintLayout
                                                    return FragmentTableBinding.bind(layout)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Here missing is R.id.league_header, set just before the failed
                                // lookup.
                                missingId = missing
                            }
                        } else {
                            missingId = missing
                        }
                    } else {
                        missingId = R.id.admob_parent_container
                    }
                } else {
                    missingId = R.id.admob_native_container
                }
                // For example, if table_progress is absent, missingId was set to
                // R.id.table_progress before its lookup, and the message names table_progress.
                ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                return result
            }
        }
        // Only cases 21 and 22 reach this line; every other case returns or throws inside its own
        // branch.
        return target
    }
}
